// Build-time step (run by exec-maven-plugin in generate-sources; JDK single-file program, no deps).
//  1. every *.aar in aars=DIR: classes.jar (+ libs/*.jar) -> classes=DIR (= target/classes, so javac,
//     kotlinc and surefire see them), res/ -> filtered copy, assets/ -> merged assets, manifest -> merged.
//  2. drops what Debian's aapt (v1, Android 10) cannot link against framework-res API 29: android:
//     attributes/items/styleable entries and @android:/?android: references that are not public in
//     framework-res.apk (e.g. android:lStar, API 31+), in library AND app resources.
//  3. aapt package -> resources.ap_ + R.java (app package, final ids) + R.txt
//  4. R.java per library package from the AAR's R.txt with the final ids (styleables rebuilt, keeping
//     dropped android: attrs so e.g. R.styleable.ColorStateListItem_android_lStar still exists)
//  5. com/android/tools/test_config.properties for Robolectric.
// Usage: java tools/AndroidRes.java key=value ...   (see pom.xml)
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Keeps all working state in static fields shared by the helpers: the argument map, the public
 * framework set, the macro table, the change counter and the report. Every filter reports through
 * note, and copyFiltered compares the counter before and after a file to decide whether to write
 * the edited DOM.
 */
public class AndroidRes {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  static final Pattern REF = Pattern.compile("^\\s*[@?]android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)\\s*$");
  /**
   * Filled once from the aapt dump with "type/name" keys of framework entries flagged public;
   * every known() lookup reads it.
   */
  static Set<String> fwPublic = new HashSet<>();
  /**
   * Resource directories with a -vNN qualifier above this level are skipped by copyFiltered.
   */
  static final int MAX_API = 29; // framework-res.apk of Debian's android-framework-res (Android 10)
  /**
   * Command-line key=value arguments; p() turns a value into a Path.
   */
  static Map<String, String> a = new HashMap<>();

  /**
   * Library R symbols with no id in the merged R.txt; written to unresolved.txt.
   */
  static List<String> unresolved = new ArrayList<>();

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    // Splits each argument at its first '='. An argument without '=' makes substring(0, -1) throw,
    // and a repeated key keeps its last value.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    Path aars = p("aars"), out = p("out"), gen = p("gen"), classes = p("classes"), appRes = p("res");
    Path manifest = p("manifest"), appAssets = p("assets"), testConfig = p("testConfig");
    // aapt defaults to the command on PATH; frameworkRes has no default.
    String aapt = a.getOrDefault("aapt", "aapt"), fw = a.get("frameworkRes");
    if (!Files.isRegularFile(Paths.get(fw)))
      throw new IllegalStateException(fw + " missing: run scripts/install-apt-deps.sh (apt packages aapt android-framework-res)");

    // up-to-date check over all inputs
    List<Path> inputs = new ArrayList<>();
    // Also hashes the program's own source (key self), so an edit to it forces a rebuild. Inputs
    // that do not exist are skipped instead of failing.
    for (Path d : new Path[] {aars, appRes, appAssets, manifest, Paths.get(fw), Paths.get(a.get("self"))})
      if (Files.exists(d)) try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
    // The signature is the argument line plus one "path size mtime" line per input, in sorted
    // order so the text is the same between runs; any changed size, timestamp or argument breaks
    // equality.
    StringBuilder sig = new StringBuilder(String.join(" ", args));
    for (Path f : inputs) sig.append('\n').append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis());
    Path stamp = out.resolve("inputs.stamp");
    // Skips only if the signature matches and both outputs outside out/ still exist: the test
    // config and the marker in classes.
    if (Files.exists(stamp) && Files.readString(stamp).equals(sig.toString()) && Files.exists(testConfig)
        && Files.exists(classes.resolve(".aar-classes"))) {
      System.out.println("[android-res] up to date");
      return;
    }
    // Wipes out and gen so resources or R classes from removed AARs do not survive. classes is
    // only created, never cleared.
    deleteTree(out); deleteTree(gen);
    Files.createDirectories(out); Files.createDirectories(gen); Files.createDirectories(classes);

    // public framework resources (type/name) from framework-res.apk
    Process dump = new ProcessBuilder(aapt, "dump", "resources", fw).redirectErrorStream(true).start();
    // Captures type (group 1), name (group 2) and the eight hex flag digits (group 3) of each
    // entry in package 0x01.
    Pattern spec = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:([a-z-]+)/(\\S+): flags=0x([0-9a-f]{8})");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        // Only entries with flag bit 0x40000000 are added: flags=0x40000000 adds "attr/textColor",
        // while flags=0x00000000 skips it.
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fwPublic.add(m.group(1) + "/" + m.group(2)); // SPEC_PUBLIC
      }
    }
    // Treats a nonzero exit, or fewer than 1000 public entries, as a failed or truncated dump.
    if (dump.waitFor() != 0 || fwPublic.size() < 1000) throw new IllegalStateException("aapt dump failed");

    Document appManifest = parse(manifest);
    String appPkg = appManifest.getDocumentElement().getAttribute("package");

    List<Path> resDirs = new ArrayList<>();
    Path appResOut = out.resolve("res/_app");
    Path assetsOut = out.resolve("assets");
    Files.createDirectories(assetsOut);
    // App assets are copied first; AAR assets whose names the app already has are skipped below,
    // so the app's version wins.
    if (Files.isDirectory(appAssets)) copyTree(appAssets, assetsOut);

    // Sorted by package so R generation runs in a fixed order; AARs that share a package append to
    // one list.
    Map<String, List<String>> libSymbols = new TreeMap<>(); // package -> R.txt lines
    List<Document> libManifests = new ArrayList<>();
    List<String> libPkgs = new ArrayList<>();
    List<Path> aarFiles;
    // Only .aar files count. Name order is the default order.
    try (Stream<Path> s = Files.list(aars)) { aarFiles = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    if (a.containsKey("order")) { // -S priority = order of the aar entries in pom.xml (consumers before dependencies)
      List<String> names = new ArrayList<>();
      // Requires the groupId, artifactId, version and type elements to be adjacent with no
      // whitespace between them; AARs whose entries do not match fall to the end.
      Matcher m = Pattern.compile("<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>")
          .matcher(Files.readString(p("order")));
      while (m.find()) names.add(m.group(1) + "." + m.group(2) + "-" + m.group(3) + ".aar");
      // An AAR's rank is its position in the order file; unlisted AARs get MAX_VALUE and keep
      // their name order, because List.sort is stable. This order becomes the -S order.
      aarFiles.sort(Comparator.comparingInt(f -> { int i = names.indexOf(f.getFileName().toString()); return i < 0 ? Integer.MAX_VALUE : i; }));
    }
    int nClasses = 0;
    for (Path aar : aarFiles) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      // Raw res is staged per AAR so that filtering runs only after macros from every tree are
      // collected.
      Path tmpRes = out.resolve("aar-raw/" + name);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            // Unpacks the jars of every AAR into the same classes dir, so a later AAR overwrites
            // entries with the same name; nClasses counts .class entries.
            try (InputStream in = z.getInputStream(e)) { nClasses += unjar(in, classes); }
          } else if (n.startsWith("res/") || n.startsWith("assets/")) {
            if (n.startsWith("assets/") && Files.isRegularFile(appAssets.resolve(n.substring(7)))) continue; // app asset wins
            // Both prefixes stay in the path: res lands under the AAR's staging dir, and assets
            // land directly in out/assets, the merged assets dir.
            Path dst = (n.startsWith("res/") ? tmpRes : out).resolve(n);
            Files.createDirectories(dst.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
        // Parses namespace-aware because mergeManifests reads attributes by namespace URI.
        Document m = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse(z.getInputStream(z.getEntry("AndroidManifest.xml")));
        String pkg = m.getDocumentElement().getAttribute("package");
        libManifests.add(m); libPkgs.add(pkg);
        ZipEntry rtxt = z.getEntry("R.txt");
        // Skips the app's own package, since aapt writes that R itself.
        if (rtxt != null && !pkg.equals(appPkg)) {
          // Stores non-blank lines raw; Symbols.read parses them later.
          List<String> lines = new BufferedReader(new InputStreamReader(z.getInputStream(rtxt))).lines().filter(l -> !l.isBlank()).collect(Collectors.toList());
          if (!lines.isEmpty()) libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(lines);
        }
      }
    }
    // AAPT2-only <macro> (material 1.6+): collect everywhere, inline at use sites
    List<Path> rawDirs = new ArrayList<>();
    // Collects from the app first and then each AAR in order; a later definition of the same macro
    // name overwrites an earlier one.
    if (Files.isDirectory(appRes)) rawDirs.add(appRes);
    for (Path aar : aarFiles) {
      Path r = out.resolve("aar-raw/" + aar.getFileName().toString().replaceAll("\\.aar$", "") + "/res");
      if (Files.isDirectory(r)) rawDirs.add(r);
    }
    for (Path r : rawDirs) collectMacros(r);
    // Puts the app res at the front of the -S list, ahead of every AAR.
    if (Files.isDirectory(appRes)) { copyFiltered(appRes, appResOut); resDirs.add(0, appResOut); }
    // Collects package names from the fixedR sources; no library R is generated for those
    // packages.
    Set<String> fixedPkgs = writeFixedIds(appResOut); // packages whose R is kept as source
    for (Path aar : aarFiles) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path raw = out.resolve("aar-raw/" + name + "/res");
      if (Files.isDirectory(raw)) {
        Path dst = out.resolve("res/" + name);
        copyFiltered(raw, dst);
        resDirs.add(dst);
      }
    }
    // Moves any nested assets/assets tree up one level into the merged assets and removes it.
    if (Files.isDirectory(out.resolve("assets/assets"))) { copyTree(out.resolve("assets/assets"), assetsOut); deleteTree(out.resolve("assets/assets")); }
    deleteTree(out.resolve("aar-raw"));
    // Marker file that the up-to-date check requires, so clearing classes forces a rerun.
    Files.writeString(classes.resolve(".aar-classes"), aarFiles.size() + " aars\n");

    // merged manifest (app + library components, placeholders, relative class names)
    mergeManifests(appManifest, appPkg, libManifests, libPkgs);
    // Label for report entries noted while filtering the manifest.
    currentLib = "merged AndroidManifest.xml";
    // Applies the same attribute rules as for layouts: unknown android: attributes and unknown
    // framework references are removed.
    filterNode(appManifest.getDocumentElement(), false);
    Path mergedManifest = out.resolve("AndroidManifest.xml");
    write(appManifest, mergedManifest);

    // aapt package
    Path apk = out.resolve("resources.ap_");
    // -m puts R.java in package directories under gen, --auto-add-overlay lets later -S dirs add
    // resources as well as override them, and -0 arsc stores resources.arsc uncompressed.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-0", "arsc",
        "-M", mergedManifest.toString(), "-I", fw, "-A", assetsOut.toString(), "-J", gen.toString(),
        "--output-text-symbols", out.toString(), "-F", apk.toString()));
    // The -S dirs follow resDirs order: the app first, then the AARs in priority order.
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    // Saves the command line so a failure can be rerun by hand.
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Reads all output before waitFor, so a full pipe cannot stall the process.
    String log = new String(pr.getInputStream().readAllBytes());
    if (pr.waitFor() != 0) { System.err.println(log); throw new IllegalStateException("aapt package failed (command in " + out.resolve("aapt-command.txt") + ")"); }
    Files.writeString(out.resolve("aapt.log"), log);

    // R classes for library packages
    Symbols merged = Symbols.read(Files.readAllLines(out.resolve("R.txt")));
    int missing = 0;
    for (var e : libSymbols.entrySet())
      if (!fixedPkgs.contains(e.getKey())) missing += writeLibraryR(e.getKey(), Symbols.read(e.getValue()), merged, gen);
    // the app's own R under the other package names its code imports (same final ids)
    String appR = Files.readString(gen.resolve(appPkg.replace('.', '/')).resolve("R.java"));
    for (String pkg : a.getOrDefault("extraR", "").split(",")) {
      if (pkg.isBlank()) continue;
      Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      // Rewrites only the package line, so each extra R has exactly the same ids.
      Files.writeString(f, appR.replace("package " + appPkg + ";", "package " + pkg + ";"));
    }

    // Robolectric build-system integration file
    Properties tc = new Properties();
    tc.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    tc.setProperty("android_merged_manifest", mergedManifest.toAbsolutePath().toString());
    tc.setProperty("android_merged_assets", assetsOut.toAbsolutePath().toString());
    tc.setProperty("android_custom_package", appPkg);
    Files.createDirectories(testConfig.getParent());
    try (Writer w = Files.newBufferedWriter(testConfig)) { tc.store(w, "generated by tools/AndroidRes.java"); }
    StringBuilder rep = new StringBuilder();
    // Writes one line per "label | kind" with its count, sorted by key, for example "   12
    // appcompat | dropped value".
    report.forEach((k, v) -> rep.append(String.format("%5d  %s%n", v, k)));
    Files.writeString(out.resolve("res-fixes.txt"), rep);
    Files.writeString(out.resolve("unresolved.txt"), String.join("\n", unresolved) + "\n");
    // Writes the stamp last, so a failure anywhere earlier makes the next run redo everything.
    Files.writeString(stamp, sig.toString());
    System.out.printf("[android-res] %d aars, %d classes, %d res dirs, %d library R classes, %d aapt-v1 fixes (%s), %d lib R symbols without resource (%s), %d ms%n",
        aarFiles.size(), nClasses, resDirs.size(), libSymbols.size(), changed, out.resolve("res-fixes.txt"), missing, out.resolve("unresolved.txt"), System.currentTimeMillis() - t0);
  }

  static Path p(String k) { return Paths.get(a.get(k)); }

  // R classes kept as sources (fixedR=a/R.java,b/R.java): no R is generated for their packages. Their ids
  // can't be pinned with public.xml: their types are numbered the AAPT2 way (attr = 0x04), while aapt v1
  // insists that attr is the first type ("First type is not attr!"). They serve as view-tag keys only.
  static Set<String> writeFixedIds(Path appResOut) throws IOException {
    // Only collects package names: for each listed file, it takes the text between "package " and
    // the first ';', so "package a.b;" gives "a.b". The files are not changed.
    Set<String> pkgs = new HashSet<>();
    for (String f : a.getOrDefault("fixedR", "").split(","))
      if (!f.isBlank()) for (String l : Files.readAllLines(Paths.get(f)))
        if (l.startsWith("package ")) pkgs.add(l.substring(8, l.indexOf(';')).trim());
    return pkgs;
  }

  // ---------- resource filtering ----------
  static boolean known(String type, String name) { return fwPublic.contains(type + "/" + name); }

  /** true if value is an @android:/?android: reference that framework-res 29 does not have */
  static boolean badRef(String v) {
    // A missing attribute or text never causes a drop.
    if (v == null) return false;
    Matcher m = REF.matcher(v);
    // Only a whole-value reference counts; a reference inside other text is not checked.
    if (!m.matches()) return false;
    // A reference without a type, such as "?android:colorAccent", is looked up as
    // attr/colorAccent.
    String type = m.group(1) == null ? "attr" : m.group(1);
    if (v.trim().startsWith("@+")) return false;
    boolean bad = !known(type, m.group(2));
    // Each unknown reference is noted, which also counts as a change for copyFiltered.
    if (bad) note("unknown reference @android:" + type + "/" + m.group(2));
    return bad;
  }

  /**
   * Copies a res tree into dst. It skips -vNN dirs above MAX_API and maps navigation dirs to xml.
   * An XML file is rewritten only when a filter noted a change; other files are copied as bytes.
   */
  static void copyFiltered(Path src, Path dst) throws Exception {
    // Report entries are labelled with the destination dir name: the AAR name, or _app.
    currentLib = dst.getFileName().toString();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path t = dst.resolve(src.relativize(f).toString());
        // aapt v1 has no "navigation" resource type: a graph is linked as res/xml (R.xml.<name>),
        // which NavInflater reads the same way
        if (f.getParent().getFileName().toString().matches("navigation(-.*)?"))
          t = dst.resolve(src.relativize(f.getParent()).toString().replaceFirst("^navigation", "xml")).resolve(f.getFileName().toString());
        // Matches a version qualifier at the end or before another qualifier: values-v31 and
        // values-night-v31 are skipped, drawable-v21 is kept.
        Matcher api = Pattern.compile("-v(\\d+)(-|$)").matcher(f.getParent().getFileName().toString());
        if (api.find() && Integer.parseInt(api.group(1)) > MAX_API) { // e.g. values-v31: needs framework attrs/colors of API 31+
          note("dropped dir " + f.getParent().getFileName().toString().replaceAll(".*-v", "*-v"));
          continue;
        }
        Files.createDirectories(t.getParent());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
        Document d = parse(f);
        // values dirs, including qualified ones, go through filterValues; layouts, drawables, xml
        // and the rest go through filterNode.
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        // changed is global, so comparing it before and after shows whether this file's DOM was
        // altered.
        int before = changed;
        if (!macros.isEmpty()) inlineMacros(d.getDocumentElement());
        if (values) filterValues(d.getDocumentElement()); else filterNode(d.getDocumentElement(), false);
        // A file with no change is copied byte for byte rather than re-serialized.
        if (changed != before) write(d, t); else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Maps a macro name to its trimmed body text; shared across all res trees.
   */
  static Map<String, String> macros = new HashMap<>();
  static void collectMacros(Path res) throws Exception {
    try (Stream<Path> s = Files.walk(res)) {
      // Reads only values*.xml files, and parses only those whose text contains "<macro".
      for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        if (!Files.readString(f).contains("<macro")) continue;
        // Looks only at direct children of the root element.
        for (Element e : elements(parse(f).getDocumentElement()))
          if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
      }
    }
  }
  static String expandMacro(String v) {
    // Follows macro-to-macro chains for at most 10 steps, so a cycle ends. An unknown name stops
    // expansion and keeps the current value: a -> "@macro/b" and b -> "@color/x" gives "@color/x".
    for (int i = 0; i < 10 && v != null && v.trim().startsWith("@macro/"); i++) {
      String m = macros.get(v.trim().substring(7));
      if (m == null) break;
      v = m;
    }
    return v;
  }
  /** inline @macro/ references in text nodes and attribute values (counts as a change) */
  static void inlineMacros(Element e) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr at = (Attr) attrs.item(i);
      // Notes each inlined value, so copyFiltered writes the file.
      if (at.getValue().trim().startsWith("@macro/")) { at.setValue(expandMacro(at.getValue())); note("inlined @macro/ reference"); }
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Text t && t.getData().trim().startsWith("@macro/")) { t.setData(expandMacro(t.getData())); note("inlined @macro/ reference"); }
      else if (n instanceof Element c) inlineMacros(c);
    }
  }
  /**
   * Total change count; also printed in the final summary.
   */
  static int changed = 0;

  static void filterValues(Element resources) {
    // elements() returns a snapshot list, so removing or replacing children during the loop does
    // not disturb iteration.
    for (Element r : elements(resources)) {
      String tag = r.getTagName();
      if (tag.equals("macro") || tag.equals("overlayable") || tag.equals("staging-public-group")) { drop(r, "aapt2-only <" + tag + ">"); continue; }
      if (tag.equals("id")) { // <id name=x/> is AAPT2 shorthand
        Element it = r.getOwnerDocument().createElement("item");
        it.setAttribute("type", "id"); it.setAttribute("name", r.getAttribute("name"));
        // replaceChild keeps the new item at the old element's position.
        r.getParentNode().replaceChild(it, r); note("<id/> -> <item type=id/>");
        continue;
      }
      // For example, <dimen name="x">50%</dimen> becomes <item type="dimen" format="fraction"
      // name="x">50%</item>.
      if (tag.equals("dimen") && r.getTextContent().trim().endsWith("%")) { // aapt v1: "Fraction types not allowed" in <dimen>
        Element it = r.getOwnerDocument().createElement("item");
        it.setAttribute("type", "dimen"); it.setAttribute("format", "fraction"); it.setAttribute("name", r.getAttribute("name"));
        it.setTextContent(r.getTextContent().trim());
        r.getParentNode().replaceChild(it, r); note("fraction <dimen> -> <item format=fraction>");
        continue;
      }
      if (tag.equals("declare-styleable")) {
        // Tracked per styleable: a second <attr> with the same name is dropped.
        Set<String> seen = new HashSet<>();
        for (Element at : elements(r)) {
          String n = at.getAttribute("name");
          if (!seen.add(n)) { drop(at, "duplicate styleable attr"); continue; }
          // Unknown framework attrs leave the styleable here, but writeLibraryR still emits their
          // index constants from the AAR's R.txt.
          if (n.startsWith("android:") && !known("attr", n.substring(8))) { drop(at, "styleable-attr " + n); continue; }
          // A known android: attr inside a styleable is reduced to a bare reference, without
          // format or child enum/flag entries.
          if (n.startsWith("android:") && (at.hasAttribute("format") || at.hasChildNodes())) { // cannot redefine a framework attr
            at.removeAttribute("format");
            while (at.getFirstChild() != null) at.removeChild(at.getFirstChild());
            note("format on android: attr in styleable removed");
          }
        }
      } else if (tag.equals("style")) {
        String parent = r.getAttribute("parent");
        // A parent such as "android:Theme.X" is checked as style/Theme.X; an unknown parent drops
        // the whole style.
        if (parent.startsWith("android:") && !known("style", parent.substring(8))) { drop(r, "style-parent " + parent); continue; }
        if (badRef(parent)) { drop(r, "style-parent " + parent); continue; }
        for (Element it : elements(r)) {
          String n = it.getAttribute("name");
          // Checks the item name first and its value second, so each item is dropped at most once.
          if (n.startsWith("android:") && !known("attr", n.substring(8))) drop(it, "style-item " + n);
          else if (badRef(it.getTextContent())) drop(it, "style-value");
        }
      } else if (tag.equals("attr") && r.getAttribute("name").startsWith("android:") && !known("attr", r.getAttribute("name").substring(8))) {
        drop(r, "attr " + r.getAttribute("name"));
      } else if (elements(r).isEmpty() && badRef(r.getTextContent())) {
        drop(r, "value");
      } else if (tag.endsWith("array")) {
        // Array types are checked item by item, so one bad entry does not drop the whole array.
        for (Element it : elements(r)) if (badRef(it.getTextContent())) drop(it, "array-item");
      }
    }
  }

  /** non-values XML and manifests: drop unknown android:* attributes and attributes with unknown references */
  static void filterNode(Element e, boolean unused) {
    NamedNodeMap attrs = e.getAttributes();
    // Walks backwards because removeAttributeNode shrinks the map; the indices still to visit stay
    // valid.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr at = (Attr) attrs.item(i);
      // Recognises android attributes by namespace URI or by a literal "android:" name prefix.
      boolean isAndroid = ANDROID_NS.equals(at.getNamespaceURI()) || at.getName().startsWith("android:");
      // Takes the part after the first colon: "android:layout_width" gives "layout_width".
      String local = at.getName().contains(":") ? at.getName().substring(at.getName().indexOf(':') + 1) : at.getName();
      // Applies to every attribute, not only android ones: "@id/foo" becomes "@+id/foo". The
      // rewritten value still goes through the drop test below.
      if (at.getValue().startsWith("@id/")) { at.setValue("@+id/" + at.getValue().substring(4)); note("@id/ -> @+id/"); } // aapt v1: no forward @id refs
      if ((isAndroid && !known("attr", local)) || badRef(at.getValue())) {
        note("dropped attribute " + at.getName());
        e.removeAttributeNode(at);
      }
    }
    // Recurses through the whole element tree.
    for (Element c : elements(e)) filterNode(c, unused);
  }

  static void drop(Element e, String why) {
    note("dropped " + why);
    e.getParentNode().removeChild(e);
  }

  /**
   * Label for report entries; set by copyFiltered and before the manifest is filtered.
   */
  static String currentLib = "";
  static Map<String, Integer> report = new TreeMap<>();
  /**
   * Each note increments changed, which makes copyFiltered rewrite the file, and counts the kind
   * under the current label.
   */
  static void note(String kind) { changed++; report.merge(currentLib + " | " + kind, 1, Integer::sum); }

  /**
   * Returns a snapshot of direct child elements, without text or comment nodes, so callers can
   * remove nodes while iterating.
   */
  static List<Element> elements(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) l.add(c);
    return l;
  }

  // ---------- manifest merge (minimal) ----------
  static void mergeManifests(Document app, String appPkg, List<Document> libs, List<String> pkgs) {
    // Merges into the app's DOM in place; the library documents supply copies via importNode.
    Element root = app.getDocumentElement();
    Element appEl = first(root, "application");
    // Creates <application> if the app manifest lacks one, so library components have a parent.
    if (appEl == null) { appEl = app.createElement("application"); root.appendChild(appEl); }
    Set<String> rootNames = new HashSet<>(), compNames = new HashSet<>();
    // Keys have the form "tag:android:name". They dedupe permission elements against the app and
    // earlier libraries.
    for (Element e : elements(root)) rootNames.add(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"));
    Map<String, Element> comps = new HashMap<>();
    for (Element e : elements(appEl)) { String k = e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"); compNames.add(k); comps.put(k, e); }
    for (int i = 0; i < libs.size(); i++) {
      Element lr = libs.get(i).getDocumentElement();
      String pkg = pkgs.get(i);
      for (Element e : elements(lr)) {
        String tag = e.getTagName();
        // Copies only uses-permission and permission elements from the library root, skipping any
        // marked tools:node="remove".
        if ((tag.equals("uses-permission") || tag.equals("permission")) && !"remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) {
          Element c = (Element) app.importNode(e, true);
          fix(c, appPkg, pkg);
          // Inserts before <application>; a key already present is not added again.
          if (rootNames.add(tag + ":" + c.getAttributeNS(ANDROID_NS, "name"))) root.insertBefore(c, appEl);
        }
      }
      Element la = first(lr, "application");
      if (la == null) continue;
      for (Element e : elements(la)) {
        if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) continue;
        Element c = (Element) app.importNode(e, true);
        fix(c, appPkg, pkg);
        String k = c.getTagName() + ":" + c.getAttributeNS(ANDROID_NS, "name");
        // The first occurrence wins. Libraries are visited in aar order, after the app's own
        // components.
        if (compNames.add(k)) { appEl.appendChild(c); comps.put(k, c); }
        else { // same component from several libraries (androidx.startup provider): merge its children
          // Merges children by tag and android:name. A <meta-data> with a new name is moved into
          // the existing component; one with a name already present is skipped.
          Element ex = comps.get(k);
          Set<String> have = new HashSet<>();
          for (Element ch : elements(ex)) have.add(ch.getTagName() + ":" + ch.getAttributeNS(ANDROID_NS, "name"));
          for (Element ch : elements(c)) if (have.add(ch.getTagName() + ":" + ch.getAttributeNS(ANDROID_NS, "name"))) ex.appendChild(ch);
        }
      }
    }
  }

  /**
   * Works recursively. It removes every tools: attribute and replaces ${applicationId} with the
   * app package in all values. It also prefixes a relative android:name with the library package:
   * ".Svc" in package a.b gives "a.b.Svc".
   */
  static void fix(Element e, String appPkg, String libPkg) {
    NamedNodeMap attrs = e.getAttributes();
    // Walks backwards because removing tools: attributes shrinks the map.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr at = (Attr) attrs.item(i);
      if (TOOLS_NS.equals(at.getNamespaceURI())) { e.removeAttributeNode(at); continue; }
      String v = at.getValue().replace("${applicationId}", appPkg);
      if (ANDROID_NS.equals(at.getNamespaceURI()) && at.getLocalName().equals("name") && v.startsWith(".")) v = libPkg + v;
      at.setValue(v);
    }
    for (Element c : elements(e)) fix(c, appPkg, libPkg);
  }

  /**
   * Returns the first direct child with that tag, or null.
   */
  static Element first(Element e, String tag) { for (Element c : elements(e)) if (c.getTagName().equals(tag)) return c; return null; }

  // ---------- R.txt handling ----------
  static class Symbols {
    /**
     * Keyed "type name" with the value text as in R.txt, for example "attr colorPrimary" ->
     * "0x7f040001".
     */
    Map<String, String> ints = new LinkedHashMap<>();                 // "type name" -> value
    /**
     * Indexed by R.txt index; gaps stay null.
     */
    Map<String, List<String>> styleableChildren = new LinkedHashMap<>(); // styleable -> child names (in index order)
    Map<String, List<String>> styleableValues = new LinkedHashMap<>();   // styleable -> original array values
    /**
     * Parses lines of the form "int type name value" and "int[] styleable name { ... }".
     */
    static Symbols read(List<String> lines) {
      Symbols s = new Symbols();
      String current = null;
      for (String l : lines) {
        // The limit of 4 keeps the brace body as one token; lines with fewer than four tokens are
        // skipped.
        String[] t = l.trim().split("\\s+", 4);
        if (t.length < 4) continue;
        if (t[0].equals("int[]")) {
          // Remembers the last array so the index entries that follow can attach to it.
          current = t[2];
          List<String> vals = new ArrayList<>();
          // "{ 0x010100d4, 0x7f040001 }" gives two values; "{ }" gives an empty list.
          String body = t[3].replaceAll("[{}]", "").trim();
          if (!body.isEmpty()) for (String v : body.split(",")) vals.add(v.trim());
          s.styleableValues.put(current, vals);
          s.styleableChildren.putIfAbsent(current, new ArrayList<>());
        } else if (t[1].equals("styleable")) {
          // index entries follow their array in R.txt
          String owner = current != null && t[2].startsWith(current + "_") ? current : null;
          // Otherwise the longest matching array name wins, so "Foo_Bar_x" goes to Foo_Bar rather
          // than Foo.
          if (owner == null) for (String st : s.styleableValues.keySet()) if (t[2].startsWith(st + "_") && (owner == null || st.length() > owner.length())) owner = st;
          // An index entry that matches no array is ignored.
          if (owner == null) continue;
          List<String> ch = s.styleableChildren.get(owner);
          int idx = Integer.parseInt(t[3]);
          while (ch.size() <= idx) ch.add(null);
          // Grows the list with nulls up to idx and stores the name without its owner prefix:
          // "Foo_android_textColor" at index 0 gives child "android_textColor".
          ch.set(idx, t[2].substring(owner.length() + 1));
        } else {
          // Any other line is stored by type and name; a later duplicate overwrites the earlier
          // one.
          s.ints.put(t[1] + " " + t[2], t[3]);
        }
      }
      return s;
    }
  }

  /**
   * Writes the library R.java with final ids taken from merged by the same key. A missing symbol
   * is written as 0, counted and listed; the return value is the number of such symbols, styleable
   * children included.
   */
  static int writeLibraryR(String pkg, Symbols lib, Symbols merged, Path gen) throws IOException {
    int missing = 0;
    // Sorted by type name, so the nested classes come out in a fixed order.
    Map<String, StringBuilder> types = new TreeMap<>();
    for (var e : lib.ints.entrySet()) {
      String[] tn = e.getKey().split(" ");
      String v = merged.ints.get(e.getKey());
      if (v == null) { missing++; v = "0"; unresolved.add(pkg + " " + e.getKey()); }
      types.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    public static int ").append(tn[1]).append(" = ").append(v).append(";\n");
    }
    if (!lib.styleableValues.isEmpty()) {
      StringBuilder sb = types.computeIfAbsent("styleable", k -> new StringBuilder());
      for (var e : lib.styleableValues.entrySet()) {
        String st = e.getKey();
        List<String> ch = lib.styleableChildren.get(st);
        List<long[]> items = new ArrayList<>(); // {id, originalIndex}
        for (int i = 0; i < ch.size(); i++) {
          String c = ch.get(i);
          long id;
          // The original id at the same index of the AAR's array, or 0 if the array is shorter;
          // Long.decode reads the 0x hex form.
          long orig = i < e.getValue().size() ? Long.decode(e.getValue().get(i)) : 0;
          // The top byte 0x01 marks a framework id: 0x0101054a >>> 24 is 1.
          if (c != null && c.startsWith("android_") && (orig >>> 24) == 0x01) {
            id = orig; // framework attr ids are stable; kept even if aapt v1 did not know the attr (android:lStar)
          } else {
            // Other children are looked up as attrs in merged; a null child has no name, so it
            // counts as missing.
            String v = c == null ? null : merged.ints.get("attr " + c);
            if (v == null) { missing++; id = 0; unresolved.add(pkg + " styleable-child " + st + "_" + c); } else id = Long.decode(v);
          }
          items.add(new long[] {id, i});
        }
        // Sorts by final id in ascending order; the index constants below come from the sorted
        // positions, so they match the array.
        items.sort(Comparator.comparingLong(x -> x[0]));
        sb.append("    public static int[] ").append(st).append(" = { ");
        for (int i = 0; i < items.size(); i++) sb.append(i > 0 ? ", " : "").append(String.format("0x%08x", items.get(i)[0]));
        sb.append(" };\n");
        for (int i = 0; i < items.size(); i++) {
          // Maps the sorted position back to the child name. For example, children b=0x7f040005
          // and a=0x7f040002 give the array {0x7f040002, 0x7f040005} with Foo_a=0 and Foo_b=1.
          String c = ch.get((int) items.get(i)[1]);
          if (c != null) sb.append("    public static int ").append(st).append('_').append(c).append(" = ").append(i).append(";\n");
        }
      }
    }
    // Assembles the source: one nested class per type, each with a private constructor.
    StringBuilder src = new StringBuilder("/* generated by tools/AndroidRes.java from the AAR's R.txt */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
    for (var e : types.entrySet()) src.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
    src.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, src);
    return missing;
  }

  // ---------- io helpers ----------
  static Document parse(Path f) throws Exception {
    // Namespace-aware, so getNamespaceURI and getAttributeNS see the android and tools URIs.
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newDefaultNSInstance();
    return dbf.newDocumentBuilder().parse(f.toFile());
  }

  static void write(Document d, Path f) throws Exception {
    Files.createDirectories(f.getParent());
    // Identity transform: it serializes the DOM as it is, in UTF-8.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    t.transform(new DOMSource(d), new StreamResult(f.toFile()));
  }

  /**
   * Returns the number of .class entries written.
   */
  static int unjar(InputStream in, Path dst) throws IOException {
    int n = 0;
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      // Skips directories and META-INF manifest files ending in .MF; && binds tighter than ||.
      if (e.isDirectory() || e.getName().startsWith("META-INF/") && e.getName().endsWith(".MF")) continue;
      Path t = dst.resolve(e.getName()).normalize();
      // An entry whose normalized path leaves dst, such as one containing "../", is skipped.
      if (!t.startsWith(dst)) continue;
      Files.createDirectories(t.getParent());
      // Copying from the ZipInputStream reads only the current entry.
      Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      if (e.getName().endsWith(".class")) n++;
    }
    return n;
  }

  /**
   * Keeps relative paths and overwrites files that already exist in dst.
   */
  static void copyTree(Path src, Path dst) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path t = dst.resolve(src.relativize(f).toString());
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse order visits children before their parent, so each directory is empty by the time it
    // is deleted.
    try (Stream<Path> s = Files.walk(d)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }
}
