#!/bin/sh
# Installs the Debian packages the Maven build calls (see pom.xml, antrun execution "aapt"):
#   aapt                  -> /usr/bin/aapt (aapt v1, Android 10)
#   android-framework-res -> /usr/share/android-framework-res/framework-res.apk (API 29)
#   unzip                 -> unpacks the AAR files
set -e
missing=""
[ -x /usr/bin/aapt ] || missing="$missing aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing="$missing android-framework-res"
command -v unzip >/dev/null 2>&1 || missing="$missing unzip"
if [ -n "$missing" ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends $missing
fi
