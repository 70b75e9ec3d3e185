# Build step run by the pom (generate-sources): installs Debian's aapt when missing, unzips the AARs
# (classes into target/classes, test-only ones into target/test-classes), links all resources into
# R for the app and every library package, and writes Robolectric's test_config.properties.
set -e
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
A=target/aar; G=target/generated-sources/r; T=target/r.tmp; rm -rf $T; mkdir -p $T target/classes target/test-classes
S=""; P="com.jaltato.customview.titlebar"
unpack() { # $1 aar, $2 classes dir
  d=${1%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $1 -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -x 'META-INF/*' -d $2 2>/dev/null || true
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    for v in $d/res/values*/*.xml; do sed -i 's#<id name=\("[^"]*"\)/>#<item type="id" name=\1/>#g' $v; done
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
}
for f in $A/*.aar; do unpack $f target/classes; done
for f in $A/test/*.aar; do unpack $f target/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  --extra-packages $P -I $FW -J $T -F target/resources.ap_
rm -rf $G; mkdir -p target/generated-sources; mv $T $G
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zj.startuan
P
