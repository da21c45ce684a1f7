#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path, links the app's and the AARs' resources with aapt, and
# writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$target/classes" "$aars/test/classes" "$target/test-classes/com/android/tools"

# Test AARs: their classes go on surefire's class path.
for aar in "$aars"/test/*.aar; do
  unzip -qo "$aar" classes.jar -d "$unpacked/test"
  unzip -qo "$unpacked/test/classes.jar" -d "$aars/test/classes"
done

res_args=()
packages=()
for aar in "$aars"/main/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # What aapt 10 does not take from these libraries' resources.
  find "$dir/res" -path "$dir/res/values*" -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*" \(name="android:[^"]*"\)|<attr \1|g' {} +
  find "$dir/res" -name '*.xml' -not -path "$dir/res/values*" -exec sed -i 's|"@id/|"@+id/|g' {} +
  res_args+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.ap_"

# The app compiles against its committed R.java.
rm -f "$gen/hidden/cam/detector/spyware/antispyware/app/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=hidden.cam.detector.spyware.antispyware.app
PROPS
