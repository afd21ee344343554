#!/usr/bin/env python3
"""epoxy-dedupe.py SRC GEN : one copy of each Epoxy-generated class.
The first commit checks in some of Epoxy's generated models (*_.java, *Builder.java) and Kotlin extension
files; kapt generates them all again. Keep the checked-in copy where SRC has one and kapt's for the rest:
drop generated Java files that SRC holds, and from a generated EpoxyProcessorKotlinExtensions.kt drop the
functions that a checked-in extensions file of the same package already declares."""
import os, re, sys

src, gen = sys.argv[1], sys.argv[2]
FUN = re.compile(r'^(?:inline )?fun ModelCollector\.(\w+)\(', re.M)
for root, _, names in os.walk(gen):
    rel = os.path.relpath(root, gen)
    for name in names:
        path = os.path.join(root, name)
        if name.endswith('.java'):
            if os.path.exists(os.path.join(src, rel, name)):
                os.remove(path)
        elif name == 'EpoxyProcessorKotlinExtensions.kt':
            pkg_dir = os.path.join(src, rel)
            mine = [os.path.join(pkg_dir, f) for f in os.listdir(pkg_dir)
                    if f.startswith('EpoxyProcessorKotlinExtensions') and f.endswith('.kt')] if os.path.isdir(pkg_dir) else []
            if not mine:
                continue
            have = set(n for f in mine for n in FUN.findall(open(f).read()))
            text = open(path).read()
            head, *funs = re.split(r'\n(?=(?:inline )?fun ModelCollector\.)', text)
            keep = [f for f in funs if FUN.match(f).group(1) not in have]
            os.remove(path)
            if keep:  # another file name: the checked-in file may own the facade EpoxyProcessorKotlinExtensionsKt
                open(os.path.join(root, 'EpoxyProcessorKotlinExtensionsKapt.kt'), 'w').write(head + '\n' + '\n'.join(keep) + '\n')
