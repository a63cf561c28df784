// Build-time step: copies the source roots into one folder (target/src-main), leaving out every file
// named in not-built.txt (paths relative to the project root, one per line, '#' starts a comment).
// kotlinc and javac both compile that copy, so the list is honoured by both compilers.
// Usage: java tools/Sources.java BASEDIR LIST OUT ROOT...
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
  public static void main(String[] a) throws IOException {
    Path base = Paths.get(a[0]), out = Paths.get(a[2]);
    Set<String> left = new HashSet<>();
    for (String l : Files.readAllLines(base.resolve(a[1]))) {
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) left.add(l);
    }
    Set<Path> wanted = new HashSet<>();
    int copied = 0;
    for (int i = 3; i < a.length; i++) {
      Path root = base.resolve(a[i]);
      if (!Files.isDirectory(root)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        String rel = base.relativize(f).toString().replace('\\', '/');
        String name = f.getFileName().toString();
        if (left.contains(rel) || !(name.endsWith(".java") || name.endsWith(".kt"))) continue;
        Path t = out.resolve(root.relativize(f));
        wanted.add(t);
        if (Files.exists(t) && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f))
            && Files.size(t) == Files.size(f)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        copied++;
      }
    }
    int removed = 0;
    if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
        if (!wanted.contains(f)) { Files.delete(f); removed++; }
    }
    System.out.printf("[sources] %d files in build, %d copied, %d removed, %d left out by %s%n",
        wanted.size(), copied, removed, left.size(), a[1]);
  }
}
