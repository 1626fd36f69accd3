#!/usr/bin/env bash
# Android half of the build, run by Maven in generate-sources (pom.xml):
# unpacks the aars that the dependency plugin listed, puts their classes on the class path,
# and has Debian's aapt build R (for the app and every library) and the resource apk that
# Robolectric loads. Usage: prepare.sh <framework-res.apk>
set -euo pipefail
framework=$1
base=$(cd "$(dirname "$0")/.." && pwd)
out=$base/target
work=$out/android
mkdir -p "$work/aar" "$out/classes" "$work/test-libs" "$out/generated-sources/r" "$work/test-config/com/android/tools"

main_aars=$(tr ':' '\n' < "$work/main-aars.txt")
all_aars=$(tr ':' '\n' < "$work/all-aars.txt")

res_dirs=()
packages=()
for aar in $all_aars; do
  name=$(basename "$aar" .aar)
  dir=$work/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    classes=$work/test-libs
    grep -qxF "$aar" <<< "$main_aars" && classes=$out/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    # aapt 1 does not read three forms that newer aars use.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  grep -qxF "$aar" <<< "$main_aars" || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages+=("$pkg")
done

# The reader's raw surah1..surah114 ({"data":{"ayat":[{"arabic","latin","translation"}]}}) are made
# from the npm package quran-json (shared/DESIGN.md rule 6); no Quran text is committed.
quran=$work/quran-res
if [ ! -f "$quran/raw/surah114.json" ]; then
  rm -rf "$work/quran-json" && mkdir -p "$work/quran-json" "$quran/raw"
  (cd "$work/quran-json" && npm pack --silent quran-json@3.1.2 >/dev/null && tar xzf quran-json-3.1.2.tgz package/dist/chapters/en)
  python3 - "$work/quran-json/package/dist/chapters/en" "$quran/raw" <<'PY'
import json, sys
src, dst = sys.argv[1:]
for n in range(1, 115):
    with open(f"{src}/{n}.json", encoding="utf-8") as f:
        verses = json.load(f)["verses"]
    ayat = [{"arabic": v["text"], "latin": v["transliteration"], "translation": v["translation"]} for v in verses]
    with open(f"{dst}/surah{n}.json", "w", encoding="utf-8") as f:
        json.dump({"data": {"ayat": ayat}}, f, ensure_ascii=False)
PY
fi

app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
app_res+=(-S "$quran")

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${app_res[@]}" "${res_dirs[@]}" \
  -I "$framework" \
  -J "$out/generated-sources/r" \
  -F "$work/resources.ap_" \
  --extra-packages "$extra"

cat > "$work/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=target/android/resources.ap_
android_custom_package=com.renlanex.alquran_english
PROPS
