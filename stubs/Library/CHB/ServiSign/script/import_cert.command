#!/bin/sh
# Stand-in for the service's script that imports its certificate to the Keychain: the folder
# /Library/CHB/ServiSign/keychain (or the one named by $1) stands in for that store.
cert=/Library/CHB/ServiSign/cert/ServiSign.crt
store=/Library/CHB/ServiSign/${1:-keychain}
if [ -f $store/ServiSign.crt ]; then
	echo "ServiSign.crt is in $store already"
else
	mkdir -p $store && cp $cert $store/ && echo "Imported ServiSign.crt to $store"
fi
