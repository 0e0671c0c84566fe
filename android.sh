#!/usr/bin/env bash
# Called by Maven before compiling: unpacks the support library's AARs, which Maven copied to
# target/aars but puts on no class path, and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
res=() packages=()
for aar in $(find target/aars -name '*.aar'); do
    dir=${aar%.aar}
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # Robolectric's own AARs (androidx.test) belong on the test class path only.
    case $aar in
        */androidx/*) classes=target/test-classes ;;
        *) classes=target/classes ;;
    esac
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes"; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    # aapt also writes an R for each library package that has resources of its own or inherited.
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/generated-sources/r -F target/resources.ap_
