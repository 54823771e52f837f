#!/usr/bin/env bash
# Starts and stops the stand-ins for the app's servers, all on 127.0.0.1: the back end (stubs/backend: ITN and
# quotes on 7151, HTTP on 7180).
#   stubs/standins.sh start        start them (log: target/standins/backend.log)
#   stubs/standins.sh stop         stop them
#   stubs/standins.sh run CMD...   start them, run CMD, stop them; exits with CMD's status
set -u
root=$(cd "$(dirname "$0")/.." && pwd)
dir=$root/target/standins

start() {
	stop
	mkdir -p "$dir/classes"
	javac -encoding UTF-8 -d "$dir/classes" "$root"/stubs/backend/backend/*.java || return 1
	(cd "$root" && nohup java -cp "$dir/classes" backend.Backend 7151 7180 stubs/backend/quotes.json \
		> "$dir/backend.log" 2>&1 & echo $! > "$dir/backend.pid")
	for _ in $(seq 1 50); do
		(exec 3<>/dev/tcp/127.0.0.1/7180) 2>/dev/null && return 0
		sleep 0.2
	done
	echo "back end did not start; see $dir/backend.log" >&2
	return 1
}

stop() {
	if [ -f "$dir/backend.pid" ]; then
		kill "$(cat "$dir/backend.pid")" 2>/dev/null
		rm -f "$dir/backend.pid"
	fi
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
