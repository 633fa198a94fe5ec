#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, runs Debian's aapt for R.java and the resource apk that
# Robolectric reads, and makes the backend stand-in's self-signed certificate.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
unpack() { # $1 = aar folder, $2 = classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; fi  # 11: nothing to extract
    done
  done
}
unpack $t/aars/main $t/classes
unpack $t/aars/test $t/test-classes

res=(-S src/main/res) pkgs=()
for dir in $t/aars/main/*/; do
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_

mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\n' "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties

# the stub's certificate (names the three https hosts) and the trust store the app's JVM is given
if [ ! -f $t/stub/truststore.p12 ]; then
  mkdir -p $t/stub
  keytool -genkeypair -keystore $t/stub/keystore.p12 -storetype PKCS12 -storepass changeit -alias stub \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
    -ext SAN=dns:api.example,dns:api.service.example,dns:apply.example
  keytool -exportcert -keystore $t/stub/keystore.p12 -storepass changeit -alias stub -file $t/stub/stub.cer
  keytool -importcert -noprompt -keystore $t/stub/truststore.p12 -storetype PKCS12 -storepass changeit \
    -alias stub -file $t/stub/stub.cer
fi
