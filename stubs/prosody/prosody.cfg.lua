-- Part of the stand-ins (stubs/): the config of the XMPP server prosody, the chat server of the app (friends' chats
-- and the circles' rooms), on 127.0.0.1 only. stubs/standins.sh starts it: prosody --config stubs/prosody/prosody.cfg.lua -F
-- The paths are relative to the directory prosody and prosodyctl are started in: the repo root.
--
-- The XMPP domain is the app's xmpp_server setting (src/main/res/raw/winner_config.properties): the app connects to
-- that host and Smack takes it as the domain. Chat accounts: user name = the app user's user_id (XMPP folds it to
-- lower case, so the app may log in with it upper-cased), password "wellebex". The rooms of the circles are
-- <circle>@conference.127.0.0.1; a room is made by its first occupant and is kept.

-- the stand-ins run as whoever starts them, root included
run_as_root = true
data_path = "target/standins/prosody/data"
pidfile = "../prosody.pid" -- relative to data_path
log = { { levels = { min = "info" }, to = "console" } }
certificates = "." -- no TLS, no certificates (relative to this file)

interfaces = { "127.0.0.1" }
c2s_interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }

modules_enabled = {
	"roster";
	"saslauth";
	"disco";
	"ping";
	"posix";
}
-- no server-to-server traffic
modules_disabled = { "s2s" }

-- plain SASL without TLS: everything stays on the loopback
authentication = "internal_hashed"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = false

VirtualHost "127.0.0.1"

Component "conference.127.0.0.1" "muc"
	restrict_room_creation = "local"
	muc_room_locking = false
	muc_room_default_persistent = true
	muc_room_default_public = true
	muc_room_default_history_length = 20
