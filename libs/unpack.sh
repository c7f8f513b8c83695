#!/usr/bin/env bash
# Puts the classes of every AAR in $1 (classes.jar and libs/*.jar) into the class folder $2, and, where
# $3 is given, the AARs' resources into $3 with $3/aapt-args.txt: the -S folders and --extra-packages
# for the app's aapt, which makes the libraries' R classes beside the app's.
set -euo pipefail
aars=$1 out=$2 res=${3:-} work=$1/unpacked
rm -rf "$work" && mkdir -p "$work" "$out"
[ -z "$res" ] || { rm -rf "$res" && mkdir -p "$res"; }
dirs="" packages=""
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$out"
  done
  [ -n "$res" ] || continue
  unzip -qo "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$res/$name" 2>/dev/null || true
  if [ -d "$res/$name/res" ]; then
    # Debian's aapt knows the framework of API 29: leave out resources for API 30 and later, and the
    # newer forms it can't read (<id> tags, the android:lStar attribute).
    find "$res/$name/res" -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +
    find "$res/$name/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    dirs="$dirs -S $res/$name/res"
  fi
  if [ -s "$res/$name/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$res/$name/AndroidManifest.xml" | head -1)"
  fi
done
[ -z "$res" ] || echo "$dirs --extra-packages ${packages#:}" > "$res/aapt-args.txt"
exit 0
