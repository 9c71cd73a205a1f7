#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (target/classes), and runs aapt over the app's and the AARs' resources to make R and
# the resource apk that Robolectric reads (named in test_config.properties).
set -e
pkg="$1"
cd "$(dirname "$0")/.."
target=target
out=$target/aar-unpacked
mkdir -p $out $target/classes $target/generated-sources/r $target/classes/com/android/tools
res_args=()
extra=()
for aar in $target/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -x "META-INF/*" -d $target/classes >/dev/null
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
manifest=src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $manifest -S src/main/res "${res_args[@]}" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" --custom-package "$pkg" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $target/generated-sources/r -F $target/resources.ap_
cat > $target/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$target/resources.ap_
android_merged_manifest=$(pwd)/$manifest
android_custom_package=$pkg
PROPS
