#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes into target/classes,
# makes R.java for the app and each AAR with aapt, links the resources and assets into target/resources.ap_
# and tells Robolectric where they are (com/android/tools/test_config.properties).
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
t=target; gen=$t/generated-sources/r; mkdir -p $t/classes/com/android/tools $gen
# com.radaee.viewlib: the reader's resources (pdf_layout, progress, please_wait, loading_pdf) ship with the app.
res=(-S src/main/res); pkgs=(com.radaee.viewlib)
for f in $t/aars/*.aar; do
    a=${f%.aar}/; [ -d "$a" ] || unzip -qo "$f" -d "$a"
    [ -f "$a/classes.jar" ] && unzip -qqo "$a/classes.jar" -x "META-INF/*" -d $t/classes
    for j in "$a"libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x "META-INF/*" -d $t/classes; done
    [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ] && res+=(-S "$a/res")
    p=$(grep -o 'package="[^"]*"' "$a/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay --non-constant-id -J $gen -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.valvilia.nu
PROPS
