#!/usr/bin/env bash
# Unpacks the AndroidX AARs and runs Debian's aapt: writes the R classes and target/resources.ap_.
# Arguments: the project folder and its target folder.
set -euo pipefail
base="$1"
target="$2"
aars="$target/aars"
rdir="$target/generated-sources/r"
rm -rf "$aars" "$rdir"
mkdir -p "$aars" "$rdir" "$target/classes" "$target/test-classes"

main_aars=$(ls "$target/aar-files/main"/*.aar)
res_args=()
packages="com.weldanor.utils:com.weldanor.libedittextwithclear:com.weldanor.libsendnoitem:com.weldanor.libdrwidgetseries:com.weldanor.libprescription"
for aar in "$target/aar-files/test"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$aars/$name"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$target/aar-files/main/$name.aar" ]; then
        classes="$target/classes"
    else
        classes="$target/test-classes"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
    if [ "$classes" = "$target/classes" ] && [ -d "$dir/res" ]; then
        # aapt v1 rejects the short <id name="x"/> form
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages="$packages:$pkg"
    fi
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$rdir" --extra-packages "$packages" \
    -F "$target/resources.ap_"
