#!/usr/bin/env bash
# Puts the classes of every AAR on the class path (target/classes) and makes R with Debian's aapt
# from the app's resources and the AARs' (target/generated-sources/r, target/resources.apk),
# then tells Robolectric where they are (target/test-config).
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; res="$target/aar-res"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-config/com/android/tools" "$res"
args=(); pkgs=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$aars/$name"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && (cd "$target/classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*')
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    rm -rf "$res/$name"; cp -r "$dir/res" "$res/$name"
    # Debian's aapt reads neither <id name=".."/> in values nor android:lStar
    find "$res/$name" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /android:lStar/d' {} +
    args+=(-S "$res/$name")
    pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra="$(IFS=:; echo "${pkgs[*]}")"
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.apk"
# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, which went with
# android:lStar above: let it name the styleable's other lStar (the app namespace's), so the inflater runs
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
  's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.yuedu.app
PROPS
