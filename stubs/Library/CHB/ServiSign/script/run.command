#!/bin/sh
# Stand-in for the service's start script: starts a placeholder process in place of the service.
pidfile=/Library/CHB/ServiSign/service.pid
if [ -f $pidfile ] && kill -0 "$(cat $pidfile)" 2>/dev/null; then
	echo "ServiSign is already running (pid $(cat $pidfile))"
	exit 0
fi
# No stream is left open, so the panel's read of this script's output ends when the script does.
sleep 2147483647 </dev/null >/dev/null 2>&1 &
echo $! >$pidfile
echo "ServiSign started (pid $!)"
