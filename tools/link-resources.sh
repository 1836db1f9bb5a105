#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes in target/classes,
# and links the app's and the AARs' resources with Debian's aapt2 into target/resources.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; A=$T/aars
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $A/test-classes $T/generated-sources/r $T/res-zips
pkgs=(); zips=()
for aar in $A/*.aar; do
  name=$(basename "$aar" .aar); dir=$A/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    dest=$T/classes; case $name in monitor-*) dest=$A/test-classes;; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
  fi
  case $name in monitor-*) continue;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    z=$T/res-zips/$name.zip
    [ -f "$z" ] || aapt2 compile --dir "$dir/res" -o "$z"
    zips+=("$z"); pkgs+=("$pkg")
  fi
done
rm -f $T/res-zips/app.zip
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip
rargs=(); for z in "${zips[@]}"; do rargs+=(-R "$z"); done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/generated-sources/r/*
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --auto-add-overlay --no-version-vectors --extra-packages "$extra" \
  -A src/main/assets "${rargs[@]}" -R $T/res-zips/app.zip
