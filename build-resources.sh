#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs listed in target/aars.txt (classes into
# target/classes, res/ for aapt), makes R and target/resources.apk with Debian's aapt, and tells
# Robolectric where they are (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
target=target
pkg=gov.pelraro.ondieh.nccdphp.cdcdentalcheck
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aars"

res_args=(-S src/main/res)
extra_packages=()
IFS=: read -ra aars < "$target/aars.txt" || true # the list has no final newline
for aar in "${aars[@]}"; do
    name=$(basename "$aar" .aar)
    dir="$target/aars/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    extra_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res_args[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${extra_packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$target/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
EOF
