#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar and runs aapt over the app's and their resources:
# R classes go to target/generated-sources/r, the compiled resources to target/stepaward.ap_.
set -euo pipefail
framework_res="$1"
target=target
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r"

res_args=()
packages=(com.qq.e)
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  classes="$target/classes"
  # Test-only AARs stay off the app's class path.
  case "$name" in monitor|espresso-idling-resource) classes="$target/test-aar-classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  case "$name" in
    utilcodex|appcompat|appcompat-resources|core)
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
      ;;
  esac
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework_res" \
  -S src/main/res "${res_args[@]}" \
  -J "$target/generated-sources/r" -F "$target/stepaward.ap_" \
  --extra-packages "$extra"
