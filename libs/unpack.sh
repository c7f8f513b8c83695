#!/usr/bin/env bash
# Puts the classes of every AAR in $1 (classes.jar and libs/*.jar) into the class folder $2.
set -euo pipefail
aars=$1 out=$2 work=$1/unpacked
rm -rf "$work" && mkdir -p "$work" "$out"
for aar in "$aars"/*.aar; do
  dir=$work/$(basename "$aar" .aar)
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$out"
  done
done
exit 0
