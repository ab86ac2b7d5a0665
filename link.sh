# Links res and the manifest into target/app.apk with R.java's ids; unpacks androidx.test:monitor's classes for Robolectric.
set -e
mkdir -p target/test-classes
awk '/final class/{t=$5} /final int/{print "lanmetro.apk.app:" t "/" $5 " = 0x" sprintf("%x", $7)}' src/main/java/lanmetro/apk/app/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I "$1"/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
cd target
jar xf "$1"/androidx/test/monitor/*/*.aar classes.jar
cd test-classes && jar xf ../classes.jar
