#!/bin/sh
# Stand-in for the service's stop script: ends the placeholder process of run.command.
pidfile=/Library/CHB/ServiSign/service.pid
if [ -f $pidfile ] && kill -0 "$(cat $pidfile)" 2>/dev/null; then
	kill "$(cat $pidfile)"
	rm -f $pidfile
	echo "ServiSign stopped"
else
	echo "ServiSign is not running" >&2
	exit 1
fi
