#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that the dependency plugin
# copied to target/aars and target/test-aars, puts their classes on the class path, and runs
# Debian's aapt over the app's resources and the AARs' resources. It writes R for the app, its
# module packages and com.bigkoo.pickerview (the picker stand-in in stubs/), R2 for the modules
# whose ButterKnife annotations use it, and the resource APK that Robolectric loads.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
target=target
gen=$target/generated-sources/aapt
rm -rf "$target/aar" "$gen"
mkdir -p "$target/aar" "$target/classes" "$target/test-aar-classes" "$gen"

unpack() { # aar file, classes dir
    local dir=$target/aar/$(basename "$1" .aar)
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'; done
    true
}

res_args=()
packages=com.lannotor.xylophone.basemodule:com.lannotor.xylophone.homemodule:com.lannotor.xylophone.coursemodule:com.lannotor.xylophone.minemodule:com.lannotor.xylophone.practicemodule:com.lannotor.xylophone.musicmodule:com.bigkoo.pickerview
for aar in "$target"/aars/*.aar; do
    unpack "$aar" "$target/classes"
    dir=$target/aar/$(basename "$aar" .aar)
    # The old support library's resources clash with androidx's; only its classes are used.
    case $(basename "$aar") in support-*|versionedparcelable-28*) continue ;; esac
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages=$packages:$pkg
    fi
done
for aar in "$target"/test-aars/*.aar; do
    [ -f "$target/aars/$(basename "$aar")" ] || unpack "$aar" "$target/test-aar-classes"
done

aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$gen" -F "$target/resources.ap_"

# ButterKnife's R2 is a copy of the module's R.
for module in homemodule coursemodule minemodule; do
    dir=$gen/com/lannotor/xylophone/$module
    sed 's/\bclass R\b/class R2/; s/\bR(\b/R2(/' "$dir/R.java" > "$dir/R2.java"
done
# The first commit holds the Manifest class of the app's permission.
rm "$gen/com/lannotor/xylophone/Manifest.java"
