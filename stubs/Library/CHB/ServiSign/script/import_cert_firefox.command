#!/bin/sh
# Stand-in for the service's script that imports its certificate to Firefox's certificate store:
# the folder /Library/CHB/ServiSign/firefox stands in for that store.
exec /Library/CHB/ServiSign/script/import_cert.command firefox
