"""Parses the generated ViewBinding classes (*/databinding/*Binding.java) into layout models."""
import re

FIELD_RE = re.compile(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;')
ROOT_RE = re.compile(r'private\s+final\s+([\w.]+)\s+rootView_?\s*;')
LAYOUT_RE = re.compile(r'(?:[\w.]+\.)?R\.layout\.(\w+)')
ID_ASSIGN_RE = re.compile(r'(?<![\w.])id\s*=\s*((?:[\w.]+\.)?R\.id\.\w+|\d+)\s*;')
LOOKUP_RE = re.compile(r'(?:([\w.]+)\s+)?(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?'
                       r'(?:ViewBindings\.findChildViewById|\w+\.findViewById)\(\s*(?:\w+\s*,\s*)?([\w.]+)\s*\)')
INCLUDE_RE = re.compile(r'([\w.]+)\s+(\w+)\s*=\s*([\w.]+Binding)\.bind\(\s*(\w+)\s*\)')
CAST_ROOT_RE = re.compile(r'(\w+)\s+(\w+)\s*=\s*\(\s*\w+\s*\)\s*rootView\s*;')


def camel_to_snake(name):
    s = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name)
    return s.lower()


def binding_layout_name(cls):
    """ActivityMainBinding -> activity_main"""
    base = cls[:-len('Binding')] if cls.endswith('Binding') else cls
    s = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', base)
    s = re.sub(r'(?<=[A-Z])([A-Z][a-z])', r'_\1', s)
    return s.lower()


def id_to_field(idname):
    """ViewBinding field name of an id: snake/camel -> lowerCamel."""
    parts = idname.split('_')
    out = parts[0]
    for p in parts[1:]:
        if p:
            out += p[0].upper() + p[1:]
    return out


def split_args(s):
    depth = 0
    cur = ''
    out = []
    for ch in s:
        if ch in '(<[':
            depth += 1
        elif ch in ')>]':
            depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip())
            cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur.strip())
    return out


def balanced(s, start):
    """s[start] == '(' ; returns content up to the matching ')'."""
    depth = 0
    for i in range(start, len(s)):
        if s[i] == '(':
            depth += 1
        elif s[i] == ')':
            depth -= 1
            if depth == 0:
                return s[start + 1:i]
    return s[start + 1:]


class Binding:
    def __init__(self, sf):
        self.sf = sf
        self.pkg = sf.pkg
        self.cls = sf.rel.rsplit('/', 1)[-1][:-5]
        self.fq = self.pkg + '.' + self.cls
        code = sf.code
        m = ROOT_RE.search(code)
        self.root_type = m.group(1) if m else 'View'
        self.fields = []   # (type, name)
        for m in FIELD_RE.finditer(code):
            self.fields.append((m.group(1), m.group(2)))
        m = LAYOUT_RE.search(code)
        self.layout = m.group(1) if m else binding_layout_name(self.cls)
        self.layout_from_code = bool(m)
        # merge root: inflate(inflater, parent) with the two-argument LayoutInflater.inflate
        self.merge = bool(re.search(r'\.inflate\(\s*(?:[\w.]+\.)?R\.layout\.\w+\s*,\s*parent\s*\)', code)) or \
            (bool(re.search(r'inflate\(\s*@NonNull\s+LayoutInflater\s+\w+\s*,\s*@NonNull\s+ViewGroup\s+parent\s*\)', code))
             and 'attachToParent' not in code)
        self.rpkg = None
        mi = re.search(r'^import\s+([\w.]+)\.R\s*;', code, re.M)
        self.rpkg = mi.group(1) if mi else self.pkg.rsplit('.databinding', 1)[0]
        self.parse_bind(code)

    def resolve_type(self, t):
        if '.' in t:
            return t
        fq = self.sf.imports.get(t)
        if fq:
            return fq
        if t in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'):
            return 'android.view.' + t
        if t == 'WebView':
            return 'android.webkit.WebView'
        return self.pkg + '.' + t  # same package (rare)

    def parse_bind(self, code):
        i = code.find('bind(@NonNull View rootView)')
        if i < 0:
            i = code.find(' bind(View rootView)')
        if i < 0:
            m = re.search(r'static\s+\w+\s+bind\(', code)
            i = m.start() if m else 0
        body = code[i:]
        # locals: name -> ('id', idexpr, type) | ('include', bindingCls, viewvar)
        self.locals = {}
        cur_id = None
        events = []
        for m in ID_ASSIGN_RE.finditer(body):
            events.append((m.start(), 'id', m.group(1)))
        for m in LOOKUP_RE.finditer(body):
            events.append((m.start(), 'lookup', m))
        for m in INCLUDE_RE.finditer(body):
            events.append((m.start(), 'include', m))
        for m in CAST_ROOT_RE.finditer(body):
            events.append((m.start(), 'root', m))
        events.sort(key=lambda e: e[0])
        for pos, kind, val in events:
            if kind == 'id':
                cur_id = val
            elif kind == 'lookup':
                m = val
                decl_t, var, cast_t, arg = m.group(1), m.group(2), m.group(3), m.group(4)
                idexpr = cur_id if arg == 'id' else arg
                t = cast_t or decl_t
                if var not in self.locals or self.locals[var][0] != 'id':
                    self.locals[var] = ('id', idexpr, t)
            elif kind == 'include':
                m = val
                self.locals[m.group(2)] = ('include', m.group(3), m.group(4))
            else:
                self.locals[val.group(2)] = ('root', None, val.group(1))
        # constructor param names in order, and new X(args)
        mc = re.search(r'private\s+' + re.escape(self.cls) + r'\s*\(', code)
        params = []
        if mc:
            ps = balanced(code, mc.end() - 1)
            for p in split_args(ps):
                params.append(p.split()[-1])
        mn = re.search(r'return\s+new\s+' + re.escape(self.cls) + r'\s*\(', body)
        args = []
        if mn:
            args = split_args(balanced(body, mn.end() - 1))
        field_names = {n for _, n in self.fields}
        # this.f = p
        assign = dict((m.group(2), m.group(1)) for m in re.finditer(r'this\.(\w+)\s*=\s*(\w+)\s*;', code))
        p2f = assign
        self.children = []   # dicts: field, type, id (expr), include (binding class) or None
        self.root_field = None
        ftype = dict((n, t) for t, n in self.fields)
        for idx, p in enumerate(params):
            if idx >= len(args):
                break
            f = p2f.get(p, p)
            a = args[idx]
            if idx == 0 and p == 'rootView':
                continue
            if f not in field_names:
                continue
            am = re.match(r'^\(\s*[\w.]+\s*\)\s*rootView$', a)
            if am or a == 'rootView':
                self.root_field = f
                continue
            loc = self.locals.get(a)
            if loc is None:
                # decompiled code passes the cast inline: (T) ViewBindings.findChildViewById(rootView, R.id.x)
                mm = re.search(r'findChildViewById\(\s*\w+\s*,\s*([\w.]+)\s*\)', a)
                if mm:
                    loc = ('id', mm.group(1), None)
            if loc is None:
                self.children.append({'field': f, 'type': ftype[f], 'id': None, 'include': None, 'unresolved': a})
                continue
            if loc[0] == 'root':
                self.root_field = f
                continue
            if loc[0] == 'id':
                self.children.append({'field': f, 'type': ftype[f], 'id': loc[1], 'include': None})
            else:
                inc_cls = loc[1]
                viewvar = loc[2]
                if viewvar == 'rootView':
                    self.children.append({'field': f, 'type': ftype[f], 'id': None, 'include': inc_cls})
                else:
                    vl = self.locals.get(viewvar)
                    self.children.append({'field': f, 'type': ftype[f], 'id': vl[1] if vl else None,
                                          'include': inc_cls})
        if not params:
            # fallback: field order with locals of the same name
            for t, n in self.fields:
                loc = self.locals.get(n)
                if loc and loc[0] == 'id':
                    self.children.append({'field': n, 'type': t, 'id': loc[1], 'include': None})
