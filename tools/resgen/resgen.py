#!/usr/bin/env python3
"""Generates src/main/res (and src/main/assets) from what the code uses.

Run:  python3 tools/resgen/resgen.py [--check]   (after `mvn install -DskipTests`, which unpacks the AARs)
  --check  also runs aapt1 over the result with the library res dirs (see STATUS.md).
Everything under src/main/res and the generated assets is rewritten from scratch on each run.
Reports go to /tmp/resgen-out/ (report.txt, r-packages.txt copy, conflicts, ...)."""
import os, re, sys, glob, shutil, subprocess, hashlib, json
from collections import defaultdict, OrderedDict
from xml.sax.saxutils import escape

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
import srcindex, bindings, classinfo, pngs, infer  # noqa: E402

MAIN = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
RES = MAIN + '/src/main/res'
ASSETS = MAIN + '/src/main/assets'
OUT = '/tmp/resgen-out'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
AAPT = '/usr/bin/aapt'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'

REPORT = []


def report(*a):
    REPORT.append(' '.join(str(x) for x in a))


# ------------------------------------------------------------------------------------------ AARs
def aar_dirs():
    d = glob.glob(MAIN + '/android-build/target/aars/main/*')
    if d:
        return sorted(x for x in d if os.path.isdir(x))
    return sorted(x for x in glob.glob('/tmp/aars/unpacked/*') if os.path.isdir(x))


def aar_packages(dirs):
    pk = {}
    for d in dirs:
        m = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(m):
            mm = re.search(r'package="([^"]+)"', open(m, encoding='utf-8', errors='replace').read())
            if mm:
                pk[mm.group(1)] = d
    return pk


def lib_symbols(dirs):
    """(type, name) of every resource the libraries link, via aapt --output-text-symbols (cached)."""
    key = hashlib.md5('|'.join(dirs).encode()).hexdigest()[:10]
    cache = '/tmp/resgen-libsyms-%s.txt' % key
    if not os.path.exists(cache):
        tmp = '/tmp/resgen-libsyms'
        shutil.rmtree(tmp, ignore_errors=True)
        os.makedirs(tmp + '/res/values')
        os.makedirs(tmp + '/gen')
        open(tmp + '/res/values/x.xml', 'w').write('<resources/>')
        open(tmp + '/AndroidManifest.xml', 'w').write(
            '<manifest xmlns:android="%s" package="resgen.libs"><application/></manifest>' % ANDROID_NS)
        args = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', tmp + '/AndroidManifest.xml',
                '-I', FRAMEWORK, '-S', tmp + '/res']
        for d in dirs:
            if os.path.isdir(d + '/res'):
                args += ['-S', d + '/res']
        args += ['-J', tmp + '/gen', '--output-text-symbols', tmp]
        r = subprocess.run(args, capture_output=True, text=True)
        if r.returncode != 0:
            print(r.stderr[-3000:])
            raise SystemExit('aapt failed on the library res alone')
        shutil.copy(tmp + '/R.txt', cache)
    syms = set()
    for line in open(cache):
        p = line.split()
        if len(p) >= 3:
            syms.add((p[1], p[2]))
    return syms


def lib_attr_formats(dirs):
    """attr name -> format string (from the library values), for styleable reuse."""
    fm = {}
    for d in dirs:
        for f in glob.glob(d + '/res/values/*.xml'):
            s = open(f, encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'<attr\s+name="([\w:.]+)"(?:\s+format="([^"]*)")?', s):
                if m.group(2):
                    fm.setdefault(m.group(1), m.group(2))
    return fm


# ------------------------------------------------------------------------------------ R references
class Refs:
    def __init__(self):
        self.by = defaultdict(lambda: defaultdict(list))  # type -> name -> [(sf, off, rpkg)]

    def add(self, t, n, sf, off, p):
        self.by[t][n].append((sf, off, p))


def pretty_words(name):
    n = re.sub(r'^(jd|qs|qmui)_', '', name)
    n = re.sub(r'(?<=[a-z0-9])([A-Z])', r' \1', n).replace('_', ' ').strip()
    n = re.sub(r'\s+', ' ', n)
    if not n:
        n = name
    return n[0].upper() + n[1:].lower() if n else name


# ---------------------------------------------------------------------------------------- colours
NAMED = {'white': 'FFFFFF', 'black': '000000', 'red': 'E53935', 'green': '43A047', 'blue': '1E88E5',
         'yellow': 'FDD835', 'orange': 'FB8C00', 'gray': '9E9E9E', 'grey': '9E9E9E', 'purple': '8E24AA',
         'pink': 'EC407A', 'brown': '795548', 'cyan': '00ACC1', 'gold': 'C9A227', 'theme': '3F7BE0',
         'primary': '3F7BE0', 'accent': 'FF7043', 'main': '3F7BE0', 'line': 'E0E0E0', 'divider': 'E0E0E0'}


def hcolor(name, light=False, dark=False):
    h = hashlib.md5(name.encode()).digest()
    r, g, b = h[0], h[1], h[2]
    if light:
        r, g, b = 200 + r % 56, 200 + g % 56, 200 + b % 56
    elif dark:
        r, g, b = r % 90, g % 90, b % 90
    else:
        r, g, b = 60 + r % 150, 60 + g % 150, 60 + b % 150
    return '%02X%02X%02X' % (r, g, b)


def color_for(name):
    n = name.lower()
    if 'transparent' in n or n.endswith('_trans'):
        return '#00000000'
    m = re.search(r'(?:^|_)([0-9a-f]{6})(?:_|$)', n)
    if m:
        return '#FF' + m.group(1).upper()
    m = re.search(r'(?:^|_)([0-9a-f]{8})(?:_|$)', n)
    if m:
        return '#' + m.group(1).upper()
    for k, v in NAMED.items():
        if re.search(r'(^|_)' + k + r'(_|$|\d)', n):
            return '#FF' + v
    if re.search(r'(selected|select|checked|_on$|_on_|enable|active|press|highlight)', n) and 'unselect' not in n:
        return '#FF3F7BE0' if 'text' not in n else '#FF1E4FA8'
    if re.search(r'(normal|unselect|uncheck|_off|disable|inactive|hint|gray|grey)', n):
        return '#FFBDBDBD' if 'text' not in n else '#FF757575'
    if n.endswith('dialog_btn_bg'):   # a dialog's filled button: its text is white, and a bordered one's text this
        return '#FF3F7BE0'
    if any(w in n for w in ('bg', 'background', 'back_')):
        return '#FF' + hcolor(n, light=True)
    if any(w in n for w in ('text', 'title', 'font', 'txt')):
        return '#FF' + hcolor(n, dark=True)
    if any(w in n for w in ('selected', 'checked', '_on', 'press', 'active', 'focus')):
        return '#FF' + hcolor(n)
    return '#FF' + hcolor(n)


def drawable_rgba(name):
    n = name.lower()
    if re.search(r'(selected|checked|_on\b|_on_|_press|active|_sel\b|_yes|_focus|light_up|_s$)', n):
        return (0x3F, 0x7B, 0xE0, 255)
    if re.search(r'(normal|_off\b|_off_|unselect|uncheck|_un_|disable|_no\b|_nor\b|_n$|gray|grey)', n):
        return (0xBD, 0xBD, 0xBD, 255)
    if re.search(r'(bg|background|shape|corner|round|rect)', n):
        h = hcolor(n, light=True)
        return (int(h[0:2], 16), int(h[2:4], 16), int(h[4:6], 16), 255)
    h = hcolor(n)
    return (int(h[0:2], 16), int(h[2:4], 16), int(h[4:6], 16), 255)


# =========================================================================================== main
def main():
    check = '--check' in sys.argv
    os.makedirs(OUT, exist_ok=True)
    dirs = aar_dirs()
    libpk = aar_packages(dirs)
    libsyms = lib_symbols(dirs)
    libattrfmt = lib_attr_formats(dirs)
    print('AARs:', len(dirs), 'lib symbols:', len(libsyms))

    files = srcindex.load_all()
    proj_pkgs = set(sf.pkg for sf in files)
    print('sources:', len(files))

    h = classinfo.Hierarchy()
    classinfo.load_libraries(h, dirs)
    exts = classinfo.load_project(h, files)

    # -------------------------------------------------------------- R refs and R packages
    refs = Refs()
    rpk_project, rpk_third, rpk_lib, rpk_missing_lib = set(), set(), set(), defaultdict(set)

    def is_project_pkg(p):
        return any(q == p or q.startswith(p + '.') for q in proj_pkgs)
    for sf in files:
        sf.rrefs = srcindex.find_rrefs(sf)
        for p, t, n, off in sf.rrefs:
            if p == 'android':
                continue
            if p in libpk or p.startswith('androidx.') or p.startswith('com.google.android.material'):
                rpk_lib.add(p)
                if (t, n) not in libsyms and t != 'styleable':
                    rpk_missing_lib[p].add('%s.%s' % (t, n))
                continue
            if is_project_pkg(p):
                rpk_project.add(p)
            else:
                rpk_third.add(p)
            refs.add(t, n, sf, off, p)
    with open(OUT + '/r-packages.txt', 'w') as f:
        f.write('# project packages whose R the code uses (one R each, same ids: aapt --extra-packages)\n')
        for p in sorted(rpk_project):
            f.write(p + '\n')
        f.write('# third-party packages whose R the code uses and that no served AAR provides\n')
        for p in sorted(rpk_third):
            f.write(p + '\n')
        f.write('# served libraries whose R the code uses (R from the AAR R.txt; not extra packages)\n')
        for p in sorted(rpk_lib):
            f.write('#   ' + p + '\n')
    for p, s in sorted(rpk_missing_lib.items()):
        report('LIB-R-MISSING', p, 'names not in the linked library res:', ' '.join(sorted(s)))

    def in_lib(t, n):
        if t == 'styleable':
            base = n
            return ('styleable', base) in libsyms
        return (t, n) in libsyms

    ctx = infer.Context(h, exts, files, refs, libsyms, report)
    # ----------------------------------------------------------------------------- layouts
    layouts = infer.build_layouts(ctx)
    # ------------------------------------------------------------------------------ write
    shutil.rmtree(RES, ignore_errors=True)
    os.makedirs(RES)
    gen = infer.Writer(ctx, RES, in_lib, libattrfmt)
    gen.write_layouts(layouts)
    gen.write_values()
    gen.write_files()
    gen.write_assets(ASSETS)
    gen.finish()

    with open(OUT + '/report.txt', 'w') as f:
        f.write('\n'.join(REPORT) + '\n')
    print('report lines:', len(REPORT), '->', OUT + '/report.txt')
    if check:
        run_aapt(dirs)


def run_aapt(dirs):
    tmp = '/tmp/rgen'
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(tmp + '/gen')
    man = tmp + '/AndroidManifest.xml'
    open(man, 'w').write('<manifest xmlns:android="%s" package="com.valneno.smileback"><application/></manifest>'
                         % ANDROID_NS)
    pk = [l.strip() for l in open(OUT + '/r-packages.txt') if l.strip() and not l.startswith('#')]
    pk = [p for p in pk if p != 'com.valneno.smileback']
    args = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', man, '-I', FRAMEWORK, '-S', RES]
    for d in dirs:
        if os.path.isdir(d + '/res'):
            args += ['-S', d + '/res']
    if os.path.isdir(ASSETS):
        args += ['-A', ASSETS]
    args += ['-J', tmp + '/gen', '-F', tmp + '/resources.ap_', '--output-text-symbols', tmp,
             '--extra-packages', ':'.join(pk)]
    r = subprocess.run(args, capture_output=True, text=True)
    out = (r.stdout + r.stderr).strip()
    open(OUT + '/aapt.txt', 'w').write(out + '\n')
    print('aapt exit', r.returncode)
    print('\n'.join(out.splitlines()[:60]))


if __name__ == '__main__':
    main()
