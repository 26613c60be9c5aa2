#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied, puts their classes on the class path,
# compiles the app's and the AARs' resources with Debian's aapt into R classes and a resource package,
# and writes the file through which Robolectric finds that package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
trap 'rm -rf $T/aar-files $T/aar-test-files' EXIT
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # $1 aar file, $2 where its jars go
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aar/$name
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null
  done
  return 0
}
for f in $T/aar-files/*.aar; do unpack "$f" $T/classes; done
for f in $T/aar-test-files/*.aar; do [ -f "$f" ] && unpack "$f" $T/test-classes; done

# aapt1 cannot read three things in these AARs' resources: mend the unpacked copies.
res_args=(-S src/main/res)
packages=()
for dir in $T/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  find "$dir/res" -name '*.xml' -path '*values*' -exec perl -pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr\s+)format="[^"]*"\s+(name="android:[^"]*")/$1$2/g; s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
  find "$dir/res" -name '*.xml' \( -path '*layout*' -o -path '*/xml*' \) -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  res_args+=(-S "$dir/res")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" "${assets[@]}" \
  --custom-package com.houtaoily.fei --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

abs=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$abs/$T/resources.ap_
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_merged_assets=$abs/src/main/assets
android_custom_package=com.houtaoily.fei
PROPS
