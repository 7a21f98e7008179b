#!/bin/bash
# Makes what Maven cannot: unpacks the AARs that target/aar holds onto the class path, has aapt
# generate R and the resource apk for Robolectric, and makes the site stand-in's certificate and
# hosts file (see stubs/site/SiteServer.java).
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/site-stub"
res_args=() packages=()
for aar in "$T"/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; fi
  case "$(basename "$aar")" in
    androidx.test*) classes="$T/test-classes" ;;
    *) classes="$T/classes" ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  [ "$classes" = "$T/classes" ] || continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.free.dowloader.music
PROPS

# The music site's stand-in: a self-signed certificate for its host, trusted by the test JVM.
S=$T/site-stub
echo "127.0.0.1 www.jdid2018.com" > "$S/hosts"
if [ ! -f "$S/trust.p12" ]; then
  keytool -genkeypair -keystore "$S/server.p12" -storetype PKCS12 -storepass changeit -alias site \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=www.jdid2018.com -ext SAN=dns:www.jdid2018.com
  keytool -exportcert -keystore "$S/server.p12" -storepass changeit -alias site -file "$S/site.cer"
  keytool -importcert -noprompt -keystore "$S/trust.p12" -storetype PKCS12 -storepass changeit \
    -alias site -file "$S/site.cer"
fi
