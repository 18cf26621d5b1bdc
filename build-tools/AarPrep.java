import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * AAR + resource step of the Maven build (run with "java AarPrep.java", JDK 11+; no unzip, no Android SDK).
 * args: basedir aapt framework-res.apk app-package
 *  1. target/aar-files/*.aar      -> classes.jar + libs/*.jar unpacked into target/classes,
 *                                   res/ copied (made aapt-v1-safe) to target/aar-res/NAME, manifest package read
 *     target/aar-files-test/*.aar -> classes.jar + libs/*.jar unpacked into target/test-classes
 *  2. aapt package: R.java for the app package and every library package (--extra-packages), target/resources.ap_
 *  3. javac R.java -> target/classes
 *  4. target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
 *  5. src/main/java, less the patterns in build-tools/excluded-sources.txt, copied to target/src-main for the compilers
 * Steps 1-4 are skipped while target/resources.ap_ is newer than the manifest, src/main/res and the AAR files.
 */
public class AarPrep {
  public static void main(String[] a) throws Exception {
    Path base = Paths.get(a[0]).toAbsolutePath(), target = base.resolve("target");
    String aapt = a[1], frameworkApk = a[2], appPackage = a[3];
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Path aarRes = target.resolve("aar-res"), gen = target.resolve("generated-sources/r");
    copySources(base, target.resolve("src-main"));
    if (upToDate(base, target)) { System.out.println("[AarPrep] resources up to date"); return; }
    deleteTree(aarRes); deleteTree(gen);
    Files.createDirectories(classes); Files.createDirectories(testClasses); Files.createDirectories(gen);

    List<String> resDirs = new ArrayList<>();
    Set<String> packages = new TreeSet<>();
    for (Path aar : list(target.resolve("aar-files"))) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      boolean needsR = false;
      String libPackage = null;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            unjar(z.getInputStream(e), classes);
          } else if (n.startsWith("res/")) {
            Path out = aarRes.resolve(name).resolve(n.substring(4));
            Files.createDirectories(out.getParent());
            byte[] b = z.getInputStream(e).readAllBytes();
            if (n.endsWith(".xml")) b = fixXml(n, new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            Files.write(out, b);
            needsR = true;
          } else if (n.equals("AndroidManifest.xml")) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            if (m.find()) libPackage = m.group(1);
          } else if (n.equals("R.txt") && e.getSize() != 0) {
            needsR = true;   // the library's code may use its own R class
          }
        }
      }
      if (needsR && libPackage != null) packages.add(libPackage);
      if (Files.isDirectory(aarRes.resolve(name))) resDirs.add(aarRes.resolve(name).toString());
    }
    for (Path aar : list(target.resolve("aar-files-test")))
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries()))
          if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar")))
            unjar(z.getInputStream(e), testClasses);
      }
    packages.remove(appPackage);

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", frameworkApk, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
    Path appRes = base.resolve("src/main/res"), assets = base.resolve("src/main/assets");
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

    List<File> rFiles;
    try (Stream<Path> s = Files.walk(gen)) { rFiles = s.filter(x -> x.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      boolean ok = javac.getTask(null, fm, null, List.of("-nowarn", "-g:none", "--release", "17", "-d", classes.toString()), null,
          fm.getJavaFileObjectsFromFiles(rFiles)).call();
      if (!ok) throw new IllegalStateException("javac R.java failed");
    }

    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, String.join("\n",
        "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
        "android_merged_resources=" + appRes,
        "android_merged_assets=" + assets,
        "android_resource_apk=" + target.resolve("resources.ap_"),
        "android_custom_package=" + appPackage, ""));
    System.out.println("[AarPrep] " + resDirs.size() + " AAR res dirs, R for " + (packages.size() + 1) + " packages, " + rFiles.size() + " R.java");
  }

  /** Copies src/main/java to dest, leaving out the files that match a glob in build-tools/excluded-sources.txt. */
  static void copySources(Path base, Path dest) throws IOException {
    deleteTree(dest);
    Path src = base.resolve("src/main/java");
    List<PathMatcher> out = new ArrayList<>(), back = new ArrayList<>();   // "!glob" takes a file back in
    for (String line : Files.readAllLines(base.resolve("build-tools/excluded-sources.txt"))) {
      line = line.replaceFirst("#.*", "").trim();
      if (line.startsWith("!")) back.add(FileSystems.getDefault().getPathMatcher("glob:" + line.substring(1)));
      else if (!line.isEmpty()) out.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
    }
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = src.relativize(f);
        if (out.stream().anyMatch(m -> m.matches(rel)) && back.stream().noneMatch(m -> m.matches(rel))) continue;
        Files.createDirectories(dest.resolve(rel).getParent());
        Files.copy(f, dest.resolve(rel));
      }
    }
  }

  static boolean upToDate(Path base, Path target) throws IOException {
    Path apk = target.resolve("resources.ap_");
    if (!Files.exists(apk)) return false;
    long built = Files.getLastModifiedTime(apk).toMillis();
    for (Path p : List.of(base.resolve("src/main/res"), base.resolve("src/main/AndroidManifest.xml"), target.resolve("aar-files"), target.resolve("aar-files-test")))
      if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) {
        if (s.anyMatch(x -> { try { return Files.getLastModifiedTime(x).toMillis() > built; } catch (IOException e) { return true; } })) return false;
      }
    return true;
  }

  /** aapt v1 (Debian, Android 10) cannot read some things that AAR resources written for aapt2 contain. */
  static String fixXml(String path, String s) {
    if (path.contains("/values")) {
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");          // <id/> tag -> <item type="id"/>
      s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");  // no format on android: attrs
    }
    if (path.contains("/layout")) s = s.replace("\"@id/", "\"@+id/");                              // forward id references
    return s;
  }

  static void unjar(InputStream in, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
      Path out = dest.resolve(n).normalize();
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static List<Path> list(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
