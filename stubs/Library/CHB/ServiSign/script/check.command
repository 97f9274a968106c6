#!/bin/sh
# Stand-in for the service's status script: tells whether the placeholder service of run.command runs.
pidfile=/Library/CHB/ServiSign/service.pid
if [ -f $pidfile ] && kill -0 "$(cat $pidfile)" 2>/dev/null; then
	echo "ServiSign is running (pid $(cat $pidfile))"
else
	echo "ServiSign is not running"
fi
