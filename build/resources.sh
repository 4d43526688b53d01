#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources) after copy-dependencies has put the AARs in
# target/aars: unpacks them, puts their classes in target/classes, mends the three things in their
# XML that Debian's aapt v1 rejects, then runs aapt. It writes the resources apk that Robolectric
# loads (assets included), the libraries' R classes, and Robolectric's test_config.properties.
# The app's own R is the committed R.java: res/values/public.xml pins its ids.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r target/test-classes/com/android/tools
sources=() packages=()
for aar in target/aars/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    sources+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${sources[@]}" \
  -F target/resources.ap_ -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm target/generated-sources/r/com/ralvatix/android/R.java
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.ralvatix.android
PROPERTIES
