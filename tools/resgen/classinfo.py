"""Class hierarchy and member names of view classes: framework (android-all jar), library AARs
(classes.jar), project sources (parsed). Used to pick layout view types."""
import os, re, struct, zipfile, glob, pickle

ANDROID_ALL = glob.glob(os.path.expanduser(
    '~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))
FRAMEWORK_PKGS = ('android/view/', 'android/widget/', 'android/webkit/', 'android/app/', 'android/inputmethodservice/',
                  'android/opengl/', 'android/gesture/', 'android/media/', 'android/service/', 'android/appwidget/')
CACHE = '/tmp/resgen-classinfo.pickle'


def split_top(s):
    """Splits a super type list at the commas outside <...> and (...)."""
    parts, depth, cur = [], 0, ''
    for ch in s:
        if ch in '<(':
            depth += 1
        elif ch in '>)':
            depth -= 1
        if ch == ',' and depth == 0:
            parts.append(cur)
            cur = ''
        else:
            cur += ch
    return parts + [cur]


class CInfo:
    __slots__ = ('name', 'sup', 'abstract', 'methods', 'fields', 'interfaces', 'origin', 'public', 'ctor_attrs')

    def __init__(self, name, sup, abstract, methods, fields, interfaces, origin, public=True, ctor_attrs=True):
        self.name, self.sup, self.abstract, self.methods = name, sup, abstract, methods
        self.fields, self.interfaces, self.origin, self.public, self.ctor_attrs = fields, interfaces, origin, public, ctor_attrs


def parse_class(data):
    """Returns (this, super, access, interfaces, methods{name}, fields{name}, has (Context,AttributeSet) ctor)."""
    if data[:4] != b'\xca\xfe\xba\xbe':
        return None
    pos = 8
    cp_count = struct.unpack('>H', data[pos:pos + 2])[0]
    pos += 2
    cp = [None] * cp_count
    i = 1
    while i < cp_count:
        tag = data[pos]
        pos += 1
        if tag == 1:
            ln = struct.unpack('>H', data[pos:pos + 2])[0]
            cp[i] = data[pos + 2:pos + 2 + ln].decode('utf-8', 'replace')
            pos += 2 + ln
        elif tag in (3, 4):
            pos += 4
        elif tag in (5, 6):
            pos += 8
            i += 1
        elif tag == 7:
            cp[i] = ('class', struct.unpack('>H', data[pos:pos + 2])[0])
            pos += 2
        elif tag in (8, 16, 19, 20):
            pos += 2
        elif tag in (9, 10, 11, 12, 17, 18):
            pos += 4
        elif tag == 15:
            pos += 3
        else:
            return None
        i += 1

    def cname(idx):
        if idx == 0:
            return None
        e = cp[idx]
        return cp[e[1]]
    access, this, sup = struct.unpack('>HHH', data[pos:pos + 6])
    pos += 6
    icount = struct.unpack('>H', data[pos:pos + 2])[0]
    pos += 2
    ifaces = []
    for _ in range(icount):
        ifaces.append(cname(struct.unpack('>H', data[pos:pos + 2])[0]))
        pos += 2

    def members():
        nonlocal pos
        cnt = struct.unpack('>H', data[pos:pos + 2])[0]
        pos += 2
        out = []
        for _ in range(cnt):
            acc, ni, di, ac = struct.unpack('>HHHH', data[pos:pos + 8])
            pos += 8
            for _ in range(ac):
                alen = struct.unpack('>I', data[pos + 2:pos + 6])[0]
                pos += 6 + alen
            out.append((acc, cp[ni], cp[di]))
        return out
    fields = members()
    methods = members()
    mnames = set()
    ctor = False
    for acc, n, d in methods:
        if n == '<init>':
            if d.startswith('(Landroid/content/Context;Landroid/util/AttributeSet;') and not (acc & 0x0002):
                ctor = True
            continue
        if acc & 0x0002:  # private
            continue
        mnames.add(n)
    fnames = set(n for acc, n, d in fields if not (acc & 0x0002))
    return cname(this), cname(sup), access, ifaces, mnames, fnames, ctor


class Hierarchy:
    def __init__(self):
        self.classes = {}   # dotted name (nested with $) -> CInfo

    def load_jar(self, path, origin, prefixes=None):
        try:
            z = zipfile.ZipFile(path)
        except Exception:
            return
        for n in z.namelist():
            if not n.endswith('.class') or n.startswith('META-INF'):
                continue
            if prefixes and not n.startswith(prefixes):
                continue
            try:
                r = parse_class(z.read(n))
            except Exception:
                continue
            if not r:
                continue
            this, sup, acc, ifaces, ms, fs, ctor = r
            dn = this.replace('/', '.')
            if dn in self.classes:
                continue
            self.classes[dn] = CInfo(dn, sup.replace('/', '.') if sup else None, bool(acc & 0x0600), ms, fs,
                                     [i.replace('/', '.') for i in ifaces], origin, bool(acc & 0x0001), ctor)

    def chain(self, name):
        out = []
        seen = set()
        while name and name not in seen:
            seen.add(name)
            out.append(name)
            c = self.classes.get(name)
            if not c:
                break
            name = c.sup
        return out

    def is_view(self, name):
        return 'android.view.View' in self.chain(name)

    def is_sub(self, a, b):
        return b in self.chain(a)

    def all_members(self, name):
        ms = set()
        for c in self.chain(name):
            ci = self.classes.get(c)
            if ci:
                ms |= ci.methods
                ms |= ci.fields
                for i in ci.interfaces:
                    ii = self.classes.get(i)
                    if ii:
                        ms |= ii.methods
        return ms


def load_libraries(h, aar_dirs):
    if ANDROID_ALL:
        h.load_jar(ANDROID_ALL[0], 'framework', FRAMEWORK_PKGS)
    for d in aar_dirs:
        for j in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(j):
                h.load_jar(j, 'lib:' + os.path.basename(d))
    # the banner stand-in (stubs/banner), whose views the code binds like a library's
    for j in glob.glob(os.path.join(os.path.dirname(__file__), '../../stubs-build/target/stubs-build-*.jar')):
        h.load_jar(j, 'lib:stubs', ('com/youth/banner/',))


# ---------------------------------------------------------------- project classes (from sources)
KT_CLASS_RE = re.compile(r'^[ \t]*((?:(?:public|private|internal|protected|open|abstract|sealed|data|inner|final|'
                         r'annotation|enum)\s+)*)(class|interface|object)\s+(\w+)(?:\s*<[^>{]*>)?'
                         r'(?:\s*(?:@\w+\s*)*(?:(?:public|private|internal|protected)\s+)?(?:constructor)?\s*\(([^{}]*?)\))?'
                         r'\s*(?::\s*([^{\n]*))?', re.M)
JAVA_CLASS_RE = re.compile(r'^[ \t]*((?:(?:public|private|protected|static|final|abstract)\s+)*)(class|interface|enum)\s+(\w+)'
                           r'(?:\s*<[^{]*?>)?(?:\s+extends\s+([\w.]+)(?:<[^{]*?>)?)?(?:\s+implements\s+([^{]+))?\s*\{', re.M)
KT_MEMBER_RE = re.compile(r'\b(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:([\w.]+(?:<[^>]*>)?\??)\.)?(\w+)')
JAVA_METHOD_RE = re.compile(r'(?<![\w.])(\w+)\s*\([^()]*\)\s*(?:throws\s+[\w., ]+)?\{')
JAVA_KW = {'if', 'for', 'while', 'switch', 'catch', 'synchronized', 'return', 'new', 'super', 'this', 'try'}


def resolve_name(sf, simple, known):
    """simple type name in source file sf -> fqcn (best effort)."""
    simple = simple.strip()
    if not simple:
        return None
    simple = re.sub(r'<.*', '', simple).strip().rstrip('?')
    if '.' in simple:
        head = simple.split('.')[0]
        if head in sf.imports:
            return sf.imports[head] + simple[len(head):].replace('.', '$')
        if head[0].islower():
            return simple
        cand = sf.pkg + '.' + head
        if cand in known:
            return cand + simple[len(head):].replace('.', '$')
        return simple
    if simple in sf.imports:
        return sf.imports[simple]
    if simple in sf.alias:
        return sf.alias[simple]
    cand = sf.pkg + '.' + simple
    if cand in known:
        return cand
    for p in sf.stars:
        c = p + '.' + simple
        if c in known:
            return c
    for p in ('android.view.', 'android.widget.', 'java.lang.'):
        if p + simple in known:
            return p + simple
    return cand


_FM = {}


def file_members(sf):
    r = _FM.get(sf.path)
    if r is None:
        r = set()
        if sf.is_kt:
            for m in KT_MEMBER_RE.finditer(sf.nostr):
                if m.group(1) is None:
                    r.add(m.group(2))
        else:
            for m in JAVA_METHOD_RE.finditer(sf.nostr):
                if m.group(1) not in JAVA_KW:
                    r.add(m.group(1))
        _FM[sf.path] = r
    return r


def load_project(h, files):
    """Adds project classes (top-level) with super types and member names; returns ext-function map."""
    decl = []
    for sf in files:
        code = sf.nostr
        if sf.is_kt:
            for m in KT_CLASS_RE.finditer(code):
                mods, kind, name, ctorp, supers = m.groups()
                decl.append((sf, name, kind, mods or '', ctorp, supers or '', True))
        else:
            for m in JAVA_CLASS_RE.finditer(code):
                mods, kind, name, ext, impl = m.groups()
                decl.append((sf, name, kind, mods or '', None, (ext or '') + ('|' + impl if impl else ''), False))
    known = set(h.classes)
    # nested classes are rare as views; register top-level by file package
    names = {}
    for sf, name, kind, mods, ctorp, supers, kt in decl:
        fq = sf.pkg + '.' + name
        names.setdefault(fq, (sf, name, kind, mods, ctorp, supers, kt))
    known |= set(names)
    exts = {}
    raw = {}
    for fq, (sf, name, kind, mods, ctorp, supers, kt) in names.items():
        sup = None
        ifaces = []
        noparen = []
        if kt:
            parts = [p.strip() for p in split_top(supers) if p.strip()]
            for p in parts:
                base = re.sub(r'\(.*', '', p).strip()
                base = re.sub(r'\s+by\s+.*', '', base)
                base = re.sub(r'<.*', '', base).strip()
                r = resolve_name(sf, base, known)
                if '(' in p and sup is None:
                    sup = r
                else:
                    ifaces.append(r)
                    noparen.append(r)
        else:
            ext, _, impl = supers.partition('|')
            if ext:
                sup = resolve_name(sf, ext, known)
            for p in impl.split(','):
                if p.strip():
                    ifaces.append(resolve_name(sf, p.strip(), known))
        raw[fq] = (sup, ifaces, noparen, kt, kind)
        ms = set(file_members(sf))
        # Kotlin property names also as getX/setX
        for n in list(ms):
            if n and n[0].islower():
                cap = n[0].upper() + n[1:]
                ms.add('get' + cap)
                ms.add('set' + cap)
        abstract = 'abstract' in mods or kind == 'interface'
        if fq in h.classes and h.classes[fq].origin != 'project':
            continue
        h.classes[fq] = CInfo(fq, sup, abstract, ms, set(), ifaces, 'project', True, True)
        if kind == 'interface':
            h.classes[fq].abstract = True
    # Kotlin classes with secondary constructors name their super class without (): take the first
    # super type that is a class (a View or a known non-interface class)
    for _ in range(4):
        for fq, (sup, ifaces, noparen, kt, kind) in raw.items():
            c = h.classes.get(fq)
            if c is None or c.origin != 'project' or c.sup or kind != 'class':
                continue
            for r in noparen:
                rc = h.classes.get(r)
                if rc is not None and (h.is_view(r) or (not rc.abstract and rc.origin != 'project') or
                                       (rc.origin == 'project' and raw.get(r, (0, 0, 0, 0, 'interface'))[4] == 'class')):
                    c.sup = r
                    c.interfaces = [i for i in c.interfaces if i != r]
                    break
    # extension functions: name -> receiver fqcn
    for sf in files:
        if not sf.is_kt:
            continue
        for m in re.finditer(r'\bfun\s+(?:<[^>]*>\s*)?([\w.]+)(?:<[^>]*>)?\??\.(\w+)\s*\(', sf.nostr):
            rec, name = m.group(1), m.group(2)
            if rec[0].islower() and '.' not in rec:
                continue
            r = resolve_name(sf, rec, known)
            exts.setdefault(name, set()).add(r)
        for m in re.finditer(r'\b(?:val|var)\s+(?:<[^>]*>\s*)?([\w.]+)(?:<[^>]*>)?\??\.(\w+)\s*[:=\n]', sf.nostr):
            rec, name = m.group(1), m.group(2)
            if rec[0].islower():
                continue
            r = resolve_name(sf, rec, known)
            exts.setdefault(name, set()).add(r)
    return exts
