#!/usr/bin/env bash
# Starts and stops the stand-ins for the app's servers, all on 127.0.0.1: the back end (stubs/backend: ITN and
# quotes on 7151, HTTP on 7180) and the chat server prosody (config stubs/prosody/prosody.cfg.lua: XMPP on 5222).
# Prosody starts afresh each time (data and pid under target/standins/prosody), as the back end's state does; the back
# end makes each user's chat account (the seed users' at its start, a new user's when it registers him) with
# prosodyctl and the same config.
#   stubs/standins.sh start        start them (logs: target/standins/backend.log, target/standins/prosody.log)
#   stubs/standins.sh stop         stop them
#   stubs/standins.sh run CMD...   start them, run CMD, stop them; exits with CMD's status
set -u
root=$(cd "$(dirname "$0")/.." && pwd)
dir=$root/target/standins

start() {
	stop
	for port in 5222 7151 7180; do
		if (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null; then
			echo "port $port of 127.0.0.1 is taken by another process" >&2
			return 1
		fi
	done
	mkdir -p "$dir/classes"
	javac -encoding UTF-8 -d "$dir/classes" "$root"/stubs/backend/backend/*.java || return 1
	rm -rf "$dir/prosody"
	mkdir -p "$dir/prosody/data"
	# exec: the pid that $! gives is the server's own, so that stop ends it
	(cd "$root" && exec nohup prosody --config stubs/prosody/prosody.cfg.lua -F > "$dir/prosody.log" 2>&1) &
	echo $! > "$dir/prosody.pid"
	listening 5222 prosody "$dir/prosody.log" || return 1
	(cd "$root" && exec nohup java -Dchat.config=stubs/prosody/prosody.cfg.lua -cp "$dir/classes" backend.Backend \
		7151 7180 stubs/backend/quotes.json > "$dir/backend.log" 2>&1) &
	echo $! > "$dir/backend.pid"
	listening 7180 "back end" "$dir/backend.log"
}

# waits until a port of 127.0.0.1 takes connections: port, name, log
listening() {
	for _ in $(seq 1 50); do
		(exec 3<>/dev/tcp/127.0.0.1/$1) 2>/dev/null && return 0
		sleep 0.2
	done
	echo "$2 did not start; see $3" >&2
	return 1
}

# ends the process of a pid file and waits until it is gone, so that its ports are free again
end() {
	if [ -f "$1" ]; then
		pid=$(cat "$1")
		kill "$pid" 2>/dev/null
		for _ in $(seq 1 50); do
			kill -0 "$pid" 2>/dev/null || break
			sleep 0.1
		done
		rm -f "$1"
	fi
}

stop() {
	end "$dir/backend.pid"
	end "$dir/prosody.pid"
	return 0
}

case "${1:-}" in
start) start ;;
stop) stop ;;
run)
	shift
	start || exit 1
	"$@"
	rc=$?
	stop
	exit $rc
	;;
*) echo "usage: $0 start|stop|run CMD..." >&2; exit 2 ;;
esac
