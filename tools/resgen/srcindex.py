"""Source index: reads every .kt/.java file under src/main/java that is built once (those on out-of-build.txt and
out-of-build-old.tsv are left out), strips comments, and records package, imports, R references and the project's
classes (name, super type, members)."""
import os, re
from collections import defaultdict

SRC = os.path.join(os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..')), 'src/main/java')


def strip_comments(s):
    """Removes // and /* */ comments; keeps string/char literals (approximate for Kotlin templates)."""
    out = []
    i, n = 0, len(s)
    while i < n:
        c = s[i]
        if c == '/' and i + 1 < n and s[i + 1] == '/':
            j = s.find('\n', i)
            if j < 0:
                break
            i = j
            continue
        if c == '/' and i + 1 < n and s[i + 1] == '*':
            j = s.find('*/', i + 2)
            if j < 0:
                break
            # keep newlines so line numbers stay
            out.append('\n' * s.count('\n', i, j))
            i = j + 2
            continue
        if c == '"':
            if s.startswith('"""', i):
                j = s.find('"""', i + 3)
                if j < 0:
                    j = n - 3
                out.append(s[i:j + 3])
                i = j + 3
                continue
            j = i + 1
            while j < n and s[j] != '"' and s[j] != '\n':
                if s[j] == '\\':
                    j += 1
                j += 1
            out.append(s[i:j + 1])
            i = j + 1
            continue
        if c == "'":
            m = re.match(r"'(\\.[^']*|[^'\\\n])'", s[i:i + 12])
            if m:
                out.append(m.group(0))
                i += len(m.group(0))
                continue
        out.append(c)
        i += 1
    return ''.join(out)


STR_RE = re.compile(r'"""[\s\S]*?"""|"(?:\\.|[^"\\\n])*"')


def blank_strings(code):
    """Replaces string literal contents by spaces (for identifier scans); Kotlin's ${...} templates stay, they are code."""
    def blank(m):
        t = m.group(0)[1:-1]
        return '"' + ''.join(g if g.startswith('${') else ' ' * len(g) for g in re.split(r'(\$\{[^{}"]*\})', t)) + '"'
    return STR_RE.sub(blank, code)


PKG_RE = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP_RE = re.compile(r'^\s*import\s+(static\s+)?([\w.]+(?:\.\*)?)(?:\s+as\s+(\w+))?\s*;?\s*$', re.M)
# R reference: optional qualifier, R or an alias, type, name
RREF_RE = re.compile(r'(?<![\w.])((?:[a-zA-Z_]\w*\.)*?)(\w+)\.(anim|animator|array|attr|bool|color|dimen|drawable|font|'
                     r'fraction|id|integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable|transition|xml)'
                     r'\.(\w+)')


class SrcFile:
    def __init__(self, path):
        self.path = path
        self.rel = os.path.relpath(path, SRC)
        with open(path, encoding='utf-8', errors='replace') as f:
            self.raw = f.read()
        self.is_kt = path.endswith('.kt')
        self.code = strip_comments(self.raw)
        self.nostr = blank_strings(self.code)
        m = PKG_RE.search(self.code)
        self.pkg = m.group(1) if m else ''
        self.imports = {}      # simple name -> fqcn
        self.alias = {}        # alias -> fqcn
        for m in IMP_RE.finditer(self.code):
            fq, al = m.group(2), m.group(3)
            if fq.endswith('.*'):
                self.star_add(fq[:-2])
                continue
            simple = fq.rsplit('.', 1)[-1]
            if al:
                self.alias[al] = fq
            else:
                self.imports[simple] = fq
        self.rrefs = []

    def star_add(self, p):
        if not hasattr(self, '_star'):
            self._star = []
        self._star.append(p)

    @property
    def stars(self):
        return getattr(self, '_star', [])

    def resolve_r(self, qual, name):
        """qual: 'a.b.' or ''; name: 'R' or alias. Returns the R package or None."""
        if qual:
            q = qual[:-1]
            if name == 'R':
                return q
            return None
        if name == 'R':
            fq = self.imports.get('R')
            if fq and fq.endswith('.R'):
                return fq[:-2]
            return self.pkg  # same-package R (may not exist)
        fq = self.alias.get(name)
        if fq and fq.endswith('.R'):
            return fq[:-2]
        # Kotlin: import x.R.id  -> id.foo ; rare, handled elsewhere
        return None


def out_of_build():
    """A test of a path under src/main/java: is it on out-of-build.txt (Ant patterns) or out-of-build-old.tsv?"""
    top = os.path.abspath(os.path.join(SRC, '..', '..', '..'))
    pats = []
    for name, col in (('out-of-build.txt', None), ('out-of-build-old.tsv', '\t')):
        with open(os.path.join(top, name)) as f:
            for line in f:
                line = (line.split(col)[0] if col else line).strip()
                if line and not line.startswith('#'):
                    pats.append(re.escape(line).replace('\\*\\*/', '(?:.*/)?').replace('\\*', '[^/]*').replace('\\?', '[^/]'))
    rx = re.compile('^(?:%s)$' % '|'.join(pats)) if pats else None
    return lambda rel: bool(rx and rx.match(rel))


def load_all():
    files = []
    skip = out_of_build()
    for root, dirs, names in os.walk(SRC):
        for n in sorted(names):
            path = os.path.join(root, n)
            if (n.endswith('.kt') or n.endswith('.java')) and not skip(os.path.relpath(path, SRC)):
                files.append(SrcFile(path))
    return files


def find_rrefs(sf):
    """List of (rpkg, type, name, offset)."""
    res = []
    for m in RREF_RE.finditer(sf.nostr):
        qual, rname, typ, name = m.group(1), m.group(2), m.group(3), m.group(4)
        if rname != 'R' and rname not in sf.alias:
            continue
        p = sf.resolve_r(qual, rname)
        if p is None:
            continue
        res.append((p, typ, name, m.start()))
    # import com.x.R.id.foo / import com.x.R.layout.*   (Kotlin / static Java)
    for m in re.finditer(r'^\s*import\s+(?:static\s+)?([\w.]+)\.R\.(\w+)\.(\w+)', sf.code, re.M):
        res.append((m.group(1), m.group(2), m.group(3), m.start()))
    return res
