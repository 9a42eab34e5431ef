// Rewrites class files of an AAR built on the old support library so they name the androidx
// classes the build serves (what Android's Jetifier does). Run by tools/android-prep.sh as
//   java -cp <asm jars> tools/Jetify.java <dir>
// on each unpacked class tree that still refers to android/support names, and on an AAR's res/
// folder, whose layouts name the same widgets by their dotted names.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
  /**
   * Keys are slash-form prefixes of class names; some end at a package slash, others name one
   * class so that only that class, and any name starting with it, moves. Map.ofEntries gives no
   * fixed iteration order, so map picks the longest matching key rather than the first.
   */
  static final Map<String, String> PACKAGES = Map.ofEntries(
      Map.entry("android/support/annotation/", "androidx/annotation/"),
      Map.entry("android/support/v4/content/", "androidx/core/content/"),
      Map.entry("android/support/v4/app/", "androidx/fragment/app/"),
      Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
      Map.entry("android/support/v4/view/animation/", "androidx/interpolator/view/animation/"),
      Map.entry("android/support/v4/view/", "androidx/core/view/"),
      Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
      Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
      Map.entry("android/support/v7/app/", "androidx/appcompat/app/"),
      Map.entry("android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"),
      Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
      Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));

  public static void main(String[] args) throws IOException {
    Remapper remapper = new Remapper(org.objectweb.asm.Opcodes.ASM9) {
      @Override
      public String map(String name) {
        String best = null;
        for (String from : PACKAGES.keySet()) {
          // Longest match wins: android/support/v4/view/ViewPager matches both the view/ key and
          // the ViewPager key, and goes to androidx/viewpager/widget/ViewPager rather than
          // androidx/core/view/ViewPager.
          if (name.startsWith(from) && (best == null || from.length() > best.length())) {
            best = from;
          }
        }
        // Names with no matching key come back unchanged.
        return best == null ? name : PACKAGES.get(best) + name.substring(best.length());
      }
    };
    List<Path> files;
    // The walk stream is closed before any file is rewritten, because the paths are collected into
    // a list first.
    try (Stream<Path> walk = Files.walk(Paths.get(args[0]))) {
      files = walk.filter(p -> p.toString().endsWith(".class") || p.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
    for (Path file : files) {
      if (file.toString().endsWith(".xml")) {
        // Each dotted match is turned into slash form, mapped, then turned back, so
        // android.support.v7.widget.Toolbar becomes androidx.appcompat.widget.Toolbar; every XML
        // file is written back even when nothing matched.
        Matcher names = Pattern.compile("android\\.support\\.[\\w.]+").matcher(Files.readString(file));
        Files.writeString(file,
            names.replaceAll(name -> remapper.map(name.group().replace('.', '/')).replace('/', '.')));
        continue;
      }
      byte[] bytes = Files.readAllBytes(file);
      // ISO-8859-1 maps each byte to one char, so this is a plain byte search; classes without the
      // prefix are not rewritten.
      if (!new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
        continue;
      }
      // With flag 0 nothing is recomputed; the reader's existing max stack, locals and frames are
      // copied through, with their type names remapped.
      ClassWriter writer = new ClassWriter(0);
      new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
      Files.write(file, writer.toByteArray());
    }
  }
}
