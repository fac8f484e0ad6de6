#!/usr/bin/env bash
# Called by pom.xml in generate-sources. Unpacks the AARs that Maven copied to target/aars (their
# classes go to target/classes), compiles the app's and the libraries' resources with Debian's
# aapt2, gives every resource named in the committed R.java files the number they hold, writes the
# libraries' R classes and tells Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/res-flat $T/generated-sources/r
mkdir -p $T/res-flat $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

overlays=() packages=()
for aar in $T/aars/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o $T/res-flat/$(basename "$dir").zip
        overlays+=(-R $T/res-flat/$(basename "$dir").zip)
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        # androidx.fragment.R is committed: it is not generated again.
        [ "$package" != androidx.fragment ] && packages+=("$package")
    fi
done
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip

# R.java names a style's dots as underscores; styleable entries are no resources.
awk '/static final class/ { type = $5 }
     /public static int / && type != "styleable" {
         name = $4; if (type == "style") gsub(/_/, ".", name)
         printf "com.melvotro.appmovil:%s/%s = 0x%x\n", type, name, $6 }' \
    src/main/java/com/melvotro/appmovil/R.java src/main/java/androidx/fragment/R.java > $T/stable-ids.txt

aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${overlays[@]}" -R $T/res-flat/app.zip --stable-ids $T/stable-ids.txt \
    --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -o $T/resources.apk
# The app's own R is the committed one.
rm -r $T/generated-sources/r/com/melvotro

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.melvotro.appmovil
PROPS
