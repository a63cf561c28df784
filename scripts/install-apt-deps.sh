#!/bin/sh
# Debian packages the build needs: aapt v1 (Android 10), framework-res.apk of API 29, gcc for the JNI stand-in.
set -e
if command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ] && command -v gcc >/dev/null 2>&1; then exit 0; fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -q
apt-get install -y -q --no-install-recommends aapt android-framework-res gcc libc6-dev
