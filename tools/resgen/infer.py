"""Layout models (bindings, synthetic imports, findViewById), view-type inference, and the writer of
every res file."""
import os, re, shutil
from collections import defaultdict, OrderedDict
from xml.sax.saxutils import escape, quoteattr
import bindings as B
import pngs

FRAMEWORK_SIMPLE_PKGS = ('android.widget.', 'android.webkit.', 'android.view.')
KEEP_SIMPLE_VIEW = {'android.view.View', 'android.view.ViewStub', 'android.view.SurfaceView',
                    'android.view.TextureView'}

ABSTRACT_SUBST = {
    'android.view.ViewGroup': 'android.widget.FrameLayout',
    'android.widget.AbsListView': 'android.widget.ListView',
    'android.widget.AdapterView': 'android.widget.ListView',
    'android.widget.CompoundButton': 'android.widget.CheckBox',
    'android.widget.AbsSeekBar': 'android.widget.SeekBar',
    'android.widget.AbsSpinner': 'android.widget.Spinner',
}

# the older app versions' copies (module/course, module/user, ...) that share layout names with the current code
OLD_VERSION_DIRS = ('com/valneno/smileback/module/',)
# layouts arranged by hand, copied in place of the generated ones
ARRANGED = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'layout')

PRIO = {'binding': 4, 'binding-foreign': 3, 'cast': 2, 'synthetic': 1, 'find': 1, 'guess': 0}


class LView:
    def __init__(self, vid, cls, src, prio, include=None):
        self.id, self.cls, self.src, self.prio, self.include = vid, cls, src, prio, include
        self.text = None


class Layout:
    def __init__(self, name):
        self.name = name
        self.root = None
        self.root_prio = -1
        self.root_id = None
        self.merge = False
        self.views = OrderedDict()
        self.srcs = set()
        self.pkgs = set()


class Context:
    def __init__(self, h, exts, files, refs, libsyms, report):
        self.h, self.exts, self.files, self.refs, self.libsyms, self.report = h, exts, files, refs, libsyms, report
        self.layouts = {}
        self.byfq = {}
        for sf in files:
            self.byfq[sf.pkg + '.' + os.path.basename(sf.path).rsplit('.', 1)[0]] = sf
        self._mem = {}
        self.conflicts = []
        self.syn_debug = []
        self.syn_choice = []

    # --------------------------------------------------------------------- type helpers
    def is_sub(self, a, b):
        return self.h.is_sub(a, b)

    def layout(self, name):
        l = self.layouts.get(name)
        if l is None:
            l = self.layouts[name] = Layout(name)
        return l

    def pick(self, old, new, where):
        """Two classes for the same view: the more derived if related, else report."""
        if old == new or new is None:
            return old, True
        if old is None:
            return new, True
        if self.is_sub(new, old):
            return new, True
        if self.is_sub(old, new):
            return old, True
        return None, False

    def add_view(self, lname, vid, cls, src, prio, include=None):
        l = self.layout(lname)
        l.srcs.add(src)
        key = vid if vid else '@include:' + (include or '')
        v = l.views.get(key)
        if v is None:
            l.views[key] = LView(vid, cls, src, prio, include)
            return
        if include and not v.include:
            v.include = include
        if cls is None:
            return
        c, ok = self.pick(v.cls, cls, lname)
        if ok:
            v.cls = c
            v.prio = max(v.prio, prio)
        else:
            keep = v.cls if v.prio >= prio else cls
            self.conflicts.append('TYPE-CONFLICT layout %s id %s: %s (%s) vs %s (%s) -> %s' % (
                lname, vid, v.cls, v.src, cls, src, keep))
            v.cls = keep
            v.prio = max(v.prio, prio)

    def set_root(self, lname, cls, prio, src, rid=None, merge=False):
        l = self.layout(lname)
        if merge:
            l.merge = True
        if rid:
            l.root_id = rid
        if cls is None:
            return
        if l.root is None:
            l.root, l.root_prio = cls, prio
            return
        c, ok = self.pick(l.root, cls, lname)
        if ok:
            l.root = c
        else:
            if prio > l.root_prio:
                self.conflicts.append('ROOT-CONFLICT layout %s: %s vs %s (%s) -> %s' % (lname, l.root, cls, src, cls))
                l.root, l.root_prio = cls, prio
            else:
                self.conflicts.append('ROOT-CONFLICT layout %s: %s vs %s (%s) -> %s' % (lname, l.root, cls, src, l.root))

    # ----------------------------------------------------------------- members of classes
    def members(self, cls):
        r = self._mem.get(cls)
        if r is None:
            raw = self.h.all_members(cls)
            r = set()
            for m in raw:
                r.add(m)
                mm = re.match(r'^(get|set)([A-Z]\w*)$', m)
                if mm:
                    r.add(mm.group(2)[0].lower() + mm.group(2)[1:])
                mm = re.match(r'^is([A-Z]\w*)$', m)
                if mm:
                    r.add(m)
            self._mem[cls] = r
        return r


# ======================================================================== type inference tables
LIB_EXT = {  # extension functions/properties of libraries (receiver)
    'isVisible': 'android.view.View', 'isGone': 'android.view.View', 'isInvisible': 'android.view.View',
    'updateLayoutParams': 'android.view.View', 'updatePadding': 'android.view.View', 'doOnLayout': 'android.view.View',
    'doOnPreDraw': 'android.view.View', 'doOnNextLayout': 'android.view.View', 'updateMargins': 'android.view.View',
    'marginStart': 'android.view.View', 'marginEnd': 'android.view.View', 'marginTop': 'android.view.View',
    'marginBottom': 'android.view.View', 'marginLeft': 'android.view.View', 'marginRight': 'android.view.View',
    'drawToBitmap': 'android.view.View', 'onClick': 'android.view.View', 'throttleClick': 'android.view.View',
    'skin': 'android.view.View', 'setPaddingRelative': 'android.view.View', 'paddingStart': 'android.view.View',
    'children': 'android.view.ViewGroup', 'forEach': 'android.view.ViewGroup', 'forEachIndexed': 'android.view.ViewGroup',
    'isEmpty': 'android.view.ViewGroup', 'isNotEmpty': 'android.view.ViewGroup', 'size': 'android.view.ViewGroup',
    'addTextChangedListener': 'android.widget.TextView', 'doAfterTextChanged': 'android.widget.TextView',
    'doOnTextChanged': 'android.widget.TextView', 'doBeforeTextChanged': 'android.widget.TextView',
}
IGNORE_MEMBERS = {'let', 'apply', 'also', 'run', 'takeIf', 'takeUnless', 'to', 'equals', 'hashCode', 'toString',
                  'javaClass', 'with', 'not', 'plus', 'minus', 'get', 'invoke', 'isNull'}

SUFFIX_HINTS = [  # on the end of the id: decides first
    (r'(TextView|Tv|Text|Txt|Label|Title|Name|Desc|Des|Count|Num|Price|Tips?|Time|Date|Hint|Number|Unit)\d*$|_(tv|text|txt|title|name|desc|count|num|price|tips?|time|date|hint|unit)\d*$', 'android.widget.TextView'),
    (r'(Btn|Button)\d*$|_(btn|button)\d*$', 'android.widget.Button'),
    (r'(EditText|Edit|Et|Input)\d*$|_(et|edit|input)\d*$', 'android.widget.EditText'),
    (r'(ImageView|Iv|Img|Image|Icon|Avatar|Pic|Cover|Logo|Arrow)\d*$|_(iv|img|image|icon|avatar|pic|cover|logo|arrow)\d*$', 'android.widget.ImageView'),
    (r'(RecyclerView|Recycler|Rv|List|ListView)\d*$|_(rv|recycler|list)\d*$', 'androidx.recyclerview.widget.RecyclerView'),
    (r'(ViewPager|Pager|Vp)\d*$|_(vp|pager)\d*$', 'androidx.viewpager.widget.ViewPager'),
    (r'(CheckBox|Cb|Check)\d*$|_(cb|check)\d*$', 'android.widget.CheckBox'),
    (r'(RadioButton|Rb)\d*$|_rb\d*$', 'android.widget.RadioButton'),
    (r'(RadioGroup|Rg)\d*$|_rg\d*$', 'android.widget.RadioGroup'),
    (r'(SeekBar|Seek)\d*$', 'android.widget.SeekBar'),
    (r'(ProgressBar|Progress|Pb)\d*$|_(pb|progress)\d*$', 'android.widget.ProgressBar'),
    (r'(WebView|Web|Wv)\d*$|_web(view)?\d*$', 'android.webkit.WebView'),
    (r'(RefreshLayout|Refresh|Srl)\d*$|_(refresh|srl)\d*$', 'com.scwang.smart.refresh.layout.SmartRefreshLayout'),
    (r'(ScrollView|Scroll|Sv)\d*$|_(scroll|sv)\d*$', 'androidx.core.widget.NestedScrollView'),
    (r'(Switch)\d*$|_switch\d*$', 'androidx.appcompat.widget.SwitchCompat'),
    (r'Toolbar\d*$|_toolbar$', 'androidx.appcompat.widget.Toolbar'),
    (r'(Lottie\w*|AnimView)$|_lottie$', 'com.airbnb.lottie.LottieAnimationView'),
    (r'(LinearLayout|Ll)\d*$|_ll\d*$', 'android.widget.LinearLayout'),
    (r'(RelativeLayout|Rl)\d*$|_rl\d*$', 'android.widget.RelativeLayout'),
    (r'(ConstraintLayout|Cl)\d*$|_cl\d*$', 'androidx.constraintlayout.widget.ConstraintLayout'),
    (r'(FrameLayout|Fl|Frame|Container)\d*$|_(fl|frame|container)\d*$', 'android.widget.FrameLayout'),
    (r'(Layout|Box|Group|Panel|Bar)\d*$|_(layout|box|group|panel|bar)\d*$', 'android.widget.LinearLayout'),
    (r'(Line|Divider|Space|Dot|Mask|Shadow|Bg)\d*$|_(line|divider|space|dot|mask|shadow|bg)\d*$', 'android.view.View'),
]
PREFIX_HINTS = [
    (r'^(tv|txt|text|label|lbl)([A-Z_0-9]|$)', 'android.widget.TextView'),
    (r'^(btn|button|bt)([A-Z_0-9]|$)', 'android.widget.Button'),
    (r'^(et|edit|input)([A-Z_0-9]|$)', 'android.widget.EditText'),
    (r'^(iv|img|image|icon|ic|avatar|pic|cover|logo)([A-Z_0-9]|$)', 'android.widget.ImageView'),
    (r'^(rv|recycler|recyclerview)([A-Z_0-9]|$)', 'androidx.recyclerview.widget.RecyclerView'),
    (r'^(vp|pager|viewpager|viewPager)([A-Z_0-9]|$)', 'androidx.viewpager.widget.ViewPager'),
    (r'^(cb|checkbox)([A-Z_0-9]|$)', 'android.widget.CheckBox'),
    (r'^(rb)([A-Z_0-9]|$)', 'android.widget.RadioButton'),
    (r'^(rg)([A-Z_0-9]|$)', 'android.widget.RadioGroup'),
    (r'^(sb|seek|seekbar)([A-Z_0-9]|$)', 'android.widget.SeekBar'),
    (r'^(pb|progress)([A-Z_0-9]|$)', 'android.widget.ProgressBar'),
    (r'^(web|wv|webview)([A-Z_0-9]|$)', 'android.webkit.WebView'),
    (r'^(refresh|srl)([A-Z_0-9]|$)', 'com.scwang.smart.refresh.layout.SmartRefreshLayout'),
    (r'^(sv|nsv|scroll|scrollview)([A-Z_0-9]|$)', 'androidx.core.widget.NestedScrollView'),
    (r'^(ll|linear)([A-Z_0-9]|$)', 'android.widget.LinearLayout'),
    (r'^(rl|relative)([A-Z_0-9]|$)', 'android.widget.RelativeLayout'),
    (r'^(cl|constraint)([A-Z_0-9]|$)', 'androidx.constraintlayout.widget.ConstraintLayout'),
    (r'^(fl|frame|container)([A-Z_0-9]|$)', 'android.widget.FrameLayout'),
    (r'^(layout|box)', 'android.widget.LinearLayout'),
]
HINTS = SUFFIX_HINTS + PREFIX_HINTS

# classes offered when inferring from members: framework widgets, library and project views
POOL_PREFIX = ('android.widget.', 'android.webkit.WebView', 'android.view.View', 'android.view.SurfaceView',
               'android.view.TextureView', 'androidx.', 'com.google.android.material.', 'com.qmuiteam.qmui.widget.',
               'com.qmuiteam.qmui.layout.', 'com.scwang.smart.refresh.layout.SmartRefreshLayout', 'com.flyco.',
               'com.airbnb.lottie.LottieAnimationView', 'com.google.android.flexbox.FlexboxLayout',
               'cn.bingoogolapple.', 'com.rengwuxian.', 'com.yanzhenjie.recyclerview.SwipeRecyclerView', 'com.youth.banner.Banner')
NOT_POOL = re.compile(r'\$|\.internal\.|Impl$|Compat(Helper|Base)|ActionMenu|ActionBar|AlertController|Keyline|'
                      r'android\.widget\.(RemoteViews|Toast|Editor|ZoomButtonsController|Magnifier|inline)|'
                      r'DropDown|ExpandedMenuView|Menu(Item|Popup|Presenter)|ListMenu|TimePickerClock|DateTime|'
                      r'CalendarView|DayPicker|YearPicker|AnalogClock|DigitalClock|TextClock|Chronometer|QuickContact|'
                      r'StackView|Gallery|AbsoluteLayout|ActivityChooser|SuggestionsAdapter|SearchView\$|Scrapbook|'
                      r'Fitting|Baseline|ContentFrame|FitWindows|DialogTitle|AlertDialogLayout|ButtonBarLayout|'
                      r'SlidingPaneLayout|TintableView|Snackbar|BaselineLayout|CheckableImageButton|Clock')


def hint_class(vid):
    h = hint_classes(vid)
    return h[0] if h else None


class Inferer:
    def __init__(self, ctx):
        self.ctx = ctx
        h = ctx.h
        pool = []
        for n, c in h.classes.items():
            if c.abstract or not c.public:
                continue
            if c.origin == 'project' or c.origin.startswith('lib') or n.startswith(POOL_PREFIX):
                if NOT_POOL.search(n):
                    continue
                if h.is_view(n):
                    pool.append(n)
        self.pool = pool
        self.pool_members = {}

    def pm(self, cls):
        r = self.pool_members.get(cls)
        if r is None:
            r = self.pool_members[cls] = self.ctx.members(cls)
        return r

    def satisfies(self, cls, m):
        if m in IGNORE_MEMBERS:
            return True
        if m in self.pm(cls):
            return True
        rec = LIB_EXT.get(m)
        if rec and self.ctx.is_sub(cls, rec):
            return True
        for r in self.ctx.exts.get(m, ()):
            if r and self.ctx.is_sub(cls, r):
                return True
        return False

    def choose(self, vid, members, strong=None, sf=None):
        """members: set of member names used on the view; strong: classes from casts/params;
        sf: the source file (its imports name custom views)."""
        ctx = self.ctx
        if strong:
            best = None
            for s in strong:
                if best is None:
                    best = s
                else:
                    c, ok = ctx.pick(best, s, vid)
                    if ok:
                        best = c
            return best
        hints = hint_classes(vid)
        ms = set(m for m in members if m not in IGNORE_MEMBERS)
        known = set(m for m in ms if any(self.satisfies(c, m) for c in self.pool))
        # the same id bound by a generated binding elsewhere (the newer copy of a screen)
        from collections import Counter
        bt = Counter(t for t in ctx.id_types.get(vid, ()) )
        for t, _ in bt.most_common():
            if t not in ctx.h.classes or all(self.satisfies(t, m) for m in known):
                return t
        # a class the file imports whose simple name ends the id (statusView -> StatusView)
        if sf is not None:
            lid = vid.lower().replace('_', '')
            best = None
            for simple, fq in sf.imports.items():
                if len(simple) >= 4 and lid.endswith(simple.lower()) and (fq in ctx.h.classes and ctx.h.is_view(fq)
                                                                          or fq not in ctx.h.classes and simple[0].isupper()
                                                                          and re.search(r'(View|Layout|Banner|Bar)$', simple)):
                    if fq in ctx.h.classes and not all(self.satisfies(fq, m) for m in known):
                        continue
                    if best is None or len(simple) > len(best[0]):
                        best = (simple, fq)
            if best:
                return best[1]
        if not known:
            return hints[0] if hints else 'android.view.View'
        for hint in hints:
            if all(self.satisfies(hint, m) for m in known):
                return hint
        cands = [c for c in self.pool if all(self.satisfies(c, m) for m in known)]
        if not cands:
            best, score = None, -1
            for c in self.pool:
                s = sum(1 for m in known if self.satisfies(c, m))
                if s > score or (s == score and len(ctx.h.chain(c)) < len(ctx.h.chain(best))):
                    best, score = c, s
            ctx.report('INFER-PARTIAL', vid, sorted(ms), '->', best)
            return best or (hints[0] if hints else 'android.view.View')
        cset = set(cands)
        minimal = [c for c in cands if not any(a in cset for a in ctx.h.chain(c)[1:])]
        lid = vid.lower().replace('_', '')

        idw = [w.lower() for w in re.findall(r'[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])', vid.replace('_', ' ').title().replace(' ', ''))]

        def overlap(c):
            cw = [w.lower() for w in re.findall(r'[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])', c.rsplit('.', 1)[-1])]
            n = 0
            while n < min(len(cw), len(idw)) and cw[-1 - n] == idw[-1 - n]:
                n += 1
            return n if n >= 2 else 0

        def rank(c):
            o = ctx.h.classes[c].origin
            fw = 0 if o == 'framework' else (1 if c.startswith('androidx.') else (2 if o.startswith('lib') else 3))
            hn = 0 if any(c == h or ctx.is_sub(c, h) for h in hints) else 1
            return (-overlap(c), hn, fw, len(ctx.h.chain(c)), c)
        minimal.sort(key=rank)
        return minimal[0]


def hint_classes(vid):
    """Suffix hint, prefix hint (layout-ish prefixes first)."""
    suf = pre = None
    for rx, cls in SUFFIX_HINTS:
        if re.search(rx, vid):
            suf = cls
            break
    for rx, cls in PREFIX_HINTS:
        if re.search(rx, vid):
            pre = cls
            break
    out = []
    if pre and re.match(r'^(layout|ll|rl|fl|cl|box|linear|relative|frame|constraint|container)', vid):
        out = [pre, suf]
    else:
        out = [suf, pre]
    if not out[0] and not out[1] and vid.endswith('_content'):
        out = ['android.widget.TextView']   # a bare "..._content" id: a text
    return [c for c in out if c]


# ================================================================================ source scans
RES_TYPES = {'anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'id', 'integer',
             'layout', 'menu', 'mipmap', 'plurals', 'raw', 'string', 'style', 'styleable', 'xml'}
KT_KEYWORDS = set('''until downTo step and or xor shl shr ushr inv as break class continue do else false for fun if in interface is null object package return super
this throw true try typealias typeof val var when while by catch constructor delegate dynamic field file finally get
import init param property receiver set setparam where actual abstract annotation companion const crossinline data enum
expect external final infix inline inner internal lateinit noinline open operator out override private protected public
reified sealed suspend tailrec vararg it Unit String Int Long Boolean Float Double Any Nothing Char Byte Short Array
List Map Set MutableList listOf mutableListOf arrayOf emptyList mapOf hashMapOf println require check error lazy
repeat TODO also apply let run with takeIf arrayListOf mutableMapOf setOf mutableSetOf field value'''.split())

BASE_CLASSES = ['android.app.Activity', 'androidx.appcompat.app.AppCompatActivity', 'androidx.fragment.app.Fragment',
                'androidx.fragment.app.DialogFragment', 'android.app.Dialog', 'android.view.ViewGroup',
                'android.widget.FrameLayout', 'android.widget.LinearLayout', 'android.widget.RelativeLayout',
                'androidx.constraintlayout.widget.ConstraintLayout', 'androidx.recyclerview.widget.RecyclerView$ViewHolder',
                'android.widget.PopupWindow', 'com.google.android.material.bottomsheet.BottomSheetDialog',
                'androidx.core.widget.NestedScrollView']

ID_TOKEN = re.compile(r'(\?\.|!!\.|\.)?\s*\b([A-Za-z_]\w*)\b')


def declared_names(sf):
    s = sf.nostr
    d = set()
    for m in re.finditer(r'\b(?:val|var|fun|class|object|interface)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', s):
        d.add(m.group(1))
    for m in re.finditer(r'\b(\w+)\s*:\s*[A-Z(@]', s):   # params / typed locals
        d.add(m.group(1))
    for m in re.finditer(r'\{\s*([\w\s,()]+?)\s*->', s):  # lambda params
        for n in re.findall(r'\w+', m.group(1)):
            d.add(n)
    for m in re.finditer(r'\bfor\s*\(\s*\(?([\w\s,]+?)\)?\s+in\b', s):
        for n in re.findall(r'\w+', m.group(1)):
            d.add(n)
    for m in re.finditer(r'\b(?:val|var)\s*\(([^)]*)\)', s):
        for n in re.findall(r'\w+', m.group(1)):
            d.add(n)
    d |= set(sf.imports)
    d |= set(sf.alias)
    return d


def file_classes(ctx, sf):
    out = []
    for m in re.finditer(r'\b(?:class|object)\s+(\w+)', sf.nostr):
        fq = sf.pkg + '.' + m.group(1)
        if fq in ctx.h.classes:
            out.append(fq)
    return out


def synthetic_scan(ctx, inf, global_names, known_members):
    """For each file with kotlinx.android.synthetic imports: ids used and members on them."""
    results = []  # (layout list, id, members set, strong set, sf)
    base_members = set()
    for b in BASE_CLASSES:
        base_members |= ctx.members(b)
    for b in ('android.widget.TextView', 'android.widget.ImageView', 'androidx.recyclerview.widget.RecyclerView',
              'android.widget.ProgressBar', 'android.widget.EditText'):
        base_members |= ctx.members(b)
    for sf in ctx.files:
        if not sf.is_kt or 'kotlinx.android.synthetic' not in sf.code:
            continue
        imps = re.findall(r'import\s+kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.\*', sf.code)
        if not imps:
            continue
        lays = [(n, bool(v)) for n, v in imps]
        decl = declared_names(sf)
        cls_members = set()
        for fq in file_classes(ctx, sf):
            cls_members |= ctx.members(fq)
            for a in ctx.h.chain(fq):
                cls_members |= ctx.members(a)
        s = sf.nostr
        # drop import/package lines
        body = re.sub(r'^\s*(import|package)\s.*$', '', s, flags=re.M)
        cand = OrderedDict()
        anyview = any(v for _, v in lays)
        for m in ID_TOKEN.finditer(body):
            dot, name = m.group(1), m.group(2)
            if name in KT_KEYWORDS or name[0].isupper() and not re.search(r'_', name):
                continue
            after = body[m.end():m.end() + 3].lstrip()
            if after.startswith('(') or after.startswith('{') or after.startswith('<') or after.startswith('@'):
                continue
            if name in ('com', 'org', 'android', 'androidx', 'java', 'javax', 'kotlin', 'kotlinx', 'io', 'net', 'cn') and \
                    after.startswith('.'):
                continue
            if re.match(r'\s*=[^=]', body[m.end():m.end() + 3]) and \
                    re.search(r'[(,]\s*$', body[max(0, m.start() - 40):m.start()]):
                continue  # named argument
            if body[max(0, m.start() - 1):m.start()] in ('?', '&'):
                continue
            before = body[max(0, m.start() - 1):m.start()]
            if before in ('"', '$', '@', ':'):
                continue
            if re.match(r'^[A-Z0-9_]+$', name):
                continue
            if dot:
                if not anyview:
                    continue
                rm = re.search(r'(\w+)\s*$', body[max(0, m.start() - 60):m.start()])
                rec = rm.group(1) if rm else ''
                if rec[:1].isupper() or rec in RES_TYPES or rec == 'R':
                    continue
                if not re.match(VIEWISH_RECEIVER, rec):
                    continue
                if name in known_members or name in decl or name in global_names:
                    continue
            else:
                if name in decl or name in cls_members or name in base_members or name in global_names:
                    continue
                if name in known_members and not re.search(r'_', name) and not name_looks_like_id(name):
                    continue
                if name in ctx.data_members and not name_looks_like_id(name) and \
                        not re.search(r'(View|Layout|Tv|Iv|Btn|Image|Text|Button|Bar|Box|Group|Pager|List)$|_(view|layout|tv|iv|btn|image|text|button|bar|box|group|pager|list)$', name):
                    continue
            cand.setdefault(name, [])
        if not cand:
            continue
        # members and casts per candidate
        for name in list(cand):
            if not re.search(r'(?<![\w])' + re.escape(name) + r'\s*(?:\?\.|!!\.|\.)\s*\w', body) and not IDLIKE.search(name):
                del cand[name]
                continue
            if re.search(r'(?<![\w.])' + re.escape(name) + r'\s*=[^=]', body):
                del cand[name]  # synthetic view properties are read-only
                continue
            mem = set()
            strong = set()
            for m in re.finditer(r'(?<![\w])' + re.escape(name) + r'\s*(?:\?\.|!!\.|\.)\s*(\w+)', body):
                mem.add(m.group(1))
            for m in re.finditer(r'(?<![\w])' + re.escape(name) + r'\s+as\??\s+([A-Z][\w.]*)', body):
                fq = resolve(ctx, sf, m.group(1))
                if fq and ctx.h.is_view(fq):
                    strong.add(fq)
            for m in re.finditer(r'setSupportActionBar\(\s*' + re.escape(name) + r'\s*\)', body):
                strong.add('androidx.appcompat.widget.Toolbar')
            for m in re.finditer(r'\.into\(\s*' + re.escape(name) + r'\s*\)', body):
                mem.add('setImageDrawable')
            names = [name] + re.findall(r'\bva[lr]\s+(\w+)\s*=\s*' + re.escape(name) + r'\s*$', body, re.M)   # and local aliases
            for m in re.finditer(r'(?<![\w.])(\w+)\(\s*(?:' + '|'.join(map(re.escape, names)) + r')\s*[,)]', body):   # passed to fun f(p: Type, ...) of this file
                d = re.search(r'\bfun\s+' + m.group(1) + r'\s*\(\s*\w+\s*:\s*([A-Z][\w.]*)\??\s*[,)]', body)
                fq = d and resolve(ctx, sf, d.group(1))
                if fq and ctx.h.is_view(fq) and fq != 'android.view.View':
                    strong.add(fq)
            if re.search(r'(?<![\w.])' + re.escape(name) + r'\s*\.\s*text\s*=\s*["\w]', body) and 'setSelection' not in mem:
                mem.add('__textassign')
            cand[name] = (mem, strong)
        results.append((sf, lays, cand))
        ctx.syn_debug.append((sf.rel, lays, {k: (sorted(v[0]), sorted(v[1])) for k, v in cand.items()}))
    return results


VIEWISH_RECEIVER = (r'^(itemView|view|it|v|root|rootView|containerView|contentView|mView|mRootView|this|convertView|'
                    r'headerView|footerView|header|footer|dialogView|popView|popupView|layout|helper|holder|\w*[Vv]iew|'
                    r'\w*[Ll]ayout|\w*[Hh]eader|\w*[Ff]ooter|parent|content|mContentView|inflate|inflated|binding)$')
IDLIKE = re.compile(r'^(tv|iv|btn|et|rv|vp|ll|rl|fl|cl|img|txt|cb|rb|rg|sb|pb|sv|srl|layout|text|image|icon|bt|lv|gv)'
                    r'[A-Z_0-9]|(View|Layout|Tv|Iv|Btn|Image|Text|Button|Bar|Box|Group|Pager|List|Container|Line|Divider)\d*$|'
                    r'_(view|layout|tv|iv|btn|image|text|button|bar|box|group|pager|list|container|line|divider|title|icon|content)\d*$')


def name_looks_like_id(n):
    return bool(re.match(r'^(tv|iv|btn|et|rv|vp|ll|rl|fl|cl|img|txt|cb|rb|rg|sb|pb|sv|layout|view|text|image|icon)[A-Z_]', n))


def resolve(ctx, sf, simple):
    import classinfo
    return classinfo.resolve_name(sf, simple, ctx.h.classes)


FIND_PATTERNS = [
    # (regex with groups: type?, id) ; type group name 't', id group 'i'
    re.compile(r'findViewById<\s*(?P<t>[\w.]+)\s*>\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)\s*\)'),
    re.compile(r'getView<\s*(?P<t>[\w.]+)\s*>\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)\s*\)'),
    re.compile(r'\(\s*\(?\s*(?P<t>[A-Z][\w.]*)\s*\)\s*[\w.()]*?(?:findViewById|getView|findRequiredView\w*|findOptionalViewAsType|findById)\(\s*(?:[\w.]+\s*,\s*)?(?:[\w.]+\.)?R\.id\.(?P<i>\w+)'),
    re.compile(r'(?:findViewById|getView)\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)\s*\)\s*as\??\s+(?P<t>[A-Z][\w.]*)'),
    re.compile(r'(?:val|var)\s+\w+\s*:\s*(?P<t>[A-Z][\w.]*)\??\s*=\s*[\w.?!]*?(?:findViewById|getView)\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)'),
    re.compile(r'(?<![\w.])(?P<t>[A-Z][\w.]*)(?:<[^>]*>)?\s+\w+\s*=\s*[\w.()]*?(?:findViewById|getView)\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)'),
    re.compile(r'@(?:BindView|Bind)\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)\s*\)\s*(?:(?:lateinit\s+)?(?:var|val)\s+\w+\s*:\s*(?P<t>[A-Z][\w.]*)|(?:public\s+|protected\s+|private\s+)?(?P<t2>[A-Z][\w.]*)\s+\w+)'),
    re.compile(r'findRequiredViewAsType\([^,]+,\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)\s*,\s*"[^"]*"\s*,\s*(?P<t>[A-Z][\w.]*)\.class'),
]
BRVAH = [
    (re.compile(r'\.(?:setText|setTextColor|setTextColorRes|setTextSize|setHint|setTypeface)\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)\s*,'), 'android.widget.TextView'),
    (re.compile(r'\.(?:setImageResource|setImageDrawable|setImageBitmap|setImageUrl|loadImg|setImageUri)\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)\s*,'), 'android.widget.ImageView'),
    (re.compile(r'\.setChecked\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)\s*,'), 'android.widget.CheckBox'),
    (re.compile(r'\.(?:setProgress|setMax)\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)\s*,'), 'android.widget.ProgressBar'),
    (re.compile(r'\.setRating\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)\s*,'), 'android.widget.RatingBar'),
]
FIND_ANY = re.compile(r'(?:findViewById|getView|addOnClickListener|addOnLongClickListener|setGone|setVisible|'
                      r'setOnClickListener|setBackgroundRes|setBackgroundColor|setAlpha|setTag|getViewOrNull|findRequiredView|'
                      r'findOptionalView\w*|BindView|Bind|OnClick|setEnabled|setOnCheckedChangeListener|setNestView|'
                      r'setAdapter)\(\s*(?:[\w.]+\.)?R\.id\.(?P<i>\w+)')


# ============================================================================== build layouts
def build_layouts(ctx):
    h = ctx.h
    files = ctx.files
    # ---- bindings
    bl = [B.Binding(sf) for sf in files if '/databinding/' in sf.rel and sf.rel.endswith('Binding.java')]
    ctx.bindings = bl
    byname = {}
    for b in bl:
        byname[b.fq] = b
        byname.setdefault(b.cls, b)
    ctx.binding_by = byname
    all_rid = set(ctx.refs.by['id'].keys())
    ctx.binding_layouts = set()

    def id_of(expr, b, field):
        if expr is None:
            return None
        m = re.search(r'R\.id\.(\w+)$', expr)
        if m:
            return m.group(1)
        if expr.isdigit():
            # numeric id in decompiled code: name from the field, pinned in public.xml
            nm = field_to_idname(field, all_rid, b)
            ctx.numeric_ids[nm] = int(expr)
            return nm
        return None

    ctx.numeric_ids = {}
    ctx.id_types = defaultdict(list)
    for b in bl:
        for c in b.children:
            if c['include'] or not c['id']:
                continue
            mm = re.search(r'R\.id\.(\w+)$', c['id'])
            if mm:
                ctx.id_types[mm.group(1)].append(b.resolve_type(c['type']))

    def inc_layout(cls):
        ib = byname.get(cls) or byname.get(cls.rsplit('.', 1)[-1])
        if ib:
            return ib.layout_own, ib.merge
        return B.binding_layout_name(cls.rsplit('.', 1)[-1]), False

    lay_names = set(ctx.refs.by['layout'])
    for b in bl:
        b.layout_own = B.binding_layout_name(b.cls)
        # ViewBinding drops underscores: jd_x_3 and jd_x3 give the same class; take the name the code uses
        if b.layout.replace('_', '') == b.layout_own.replace('_', ''):
            b.layout_own = b.layout
        elif b.layout_own not in lay_names:
            for n in lay_names:
                if n.replace('_', '') == b.layout_own.replace('_', ''):
                    b.layout_own = n
                    break
    # view classes the bindings name that no jar or source defines yet: guess the super class by name
    import classinfo
    for b in bl:
        for t in [b.root_type] + [t for t, n in b.fields]:
            fq = b.resolve_type(t)
            if fq in h.classes or fq.endswith('Binding'):
                continue
            g = guess_super(fq)
            if g:
                h.classes[fq] = classinfo.CInfo(fq, g, False, set(), set(), [], 'guess')
                ctx.report('GUESSED-SUPER', fq, 'extends', g, '(class not in sources or jars yet)')
    # ids that the files using each layout name (R.layout.x or its binding class)
    ctx.layout_file_ids = defaultdict(set)
    bind_simple = {}
    for b in bl:
        bind_simple.setdefault(b.cls, []).append(b)
    ctx.bind_simple = bind_simple
    for sf in files:
        if '/databinding/' in sf.rel:
            continue
        ids = set(m.group(1) for m in re.finditer(r'R\.id\.(\w+)', sf.nostr))
        if not ids:
            continue
        for m in re.finditer(r'R\.layout\.(\w+)', sf.nostr):
            ctx.layout_file_ids[m.group(1)] |= ids
        for m in re.finditer(r'\b(\w+Binding)\b', sf.nostr):
            for b in bind_simple.get(m.group(1), ()):
                ctx.layout_file_ids[b.layout_own] |= ids
    for b in bl:
        names = [b.layout_own]
        if b.layout != b.layout_own:
            names.append(b.layout)
            ctx.report('BINDING-INFLATES-OTHER', b.fq, 'inflates R.layout.%s; fields also put in %s' % (b.layout, b.layout_own))
        for i, ln in enumerate(names):
            prio = PRIO['binding'] if ln == b.layout_own else PRIO['binding-foreign']
            ctx.binding_layouts.add(ln)
            rid = None
            if b.root_field:
                rid = field_to_idname(b.root_field, all_rid, b, ctx.layout_file_ids.get(ln))
            ctx.set_root(ln, b.resolve_type(b.root_type) if b.root_type != 'View' or not b.merge else None, prio,
                         b.fq, rid, merge=b.merge)
            ctx.layout(ln).pkgs.add(b.rpkg)
            for c in b.children:
                t = b.resolve_type(c['type'])
                if c['include']:
                    il, imerge = inc_layout(c['include'])
                    vid = None if imerge else id_of(c['id'], b, c['field'])
                    ctx.add_view(ln, vid, None, b.fq, prio, include=il)
                    ctx.layout(il)  # make sure it exists
                else:
                    vid = id_of(c['id'], b, c['field'])
                    if vid is None:
                        ctx.report('BINDING-NO-ID', b.fq, c['field'])
                        continue
                    ctx.add_view(ln, vid, t, b.fq, prio)

    inf = Inferer(ctx)
    ctx.inferer = inf
    # ---- binding classes the code imports that are not in the tree: layout from how the code uses them
    missing_bindings(ctx, inf, all_rid, byname)

    # ---- synthetic imports
    global_names = set()
    for sf in files:
        if sf.is_kt:
            for m in re.finditer(r'^(?:(?:private|internal|public|inline)\s+)*(?:fun|val|var|const\s+val)\s+(?:<[^>]*>\s*)?(\w+)',
                                 sf.nostr, re.M):
                global_names.add(m.group(1))
    known_members = set()
    for c in inf.pool:
        pass
    # every member name the framework, libraries and project declare (for .view. member-position ids)
    for n, c in h.classes.items():
        for m in c.methods:
            known_members.add(m)
            mm = re.match(r'^(?:get|set)([A-Z]\w*)$', m)
            if mm:
                known_members.add(mm.group(1)[0].lower() + mm.group(1)[1:])
        known_members |= c.fields
    known_members |= set(ctx.exts)
    known_members |= set(LIB_EXT)
    data_members = set()
    for sf in files:
        fcs = file_classes(ctx, sf)
        if fcs and not any(h.is_view(c) for c in fcs):
            import classinfo
            data_members |= classinfo.file_members(sf)
    ctx.data_members = data_members
    syn = synthetic_scan(ctx, inf, global_names, known_members)
    ctx.synthetic_layouts = set()
    dbg = open('/tmp/resgen-out/synthetic.txt', 'w')
    for rel, lays, cd in ctx.syn_debug:
        dbg.write('== %s %s\n' % (rel, lays))
        for k, v in cd.items():
            dbg.write('   %s %s %s\n' % (k, v[0], v[1]))
    dbg.close()
    for sf, lays, cand in syn:
        for ln, isview in lays:
            ctx.synthetic_layouts.add(ln)
            ctx.layout(ln).srcs.add(sf.rel)
        for name, (mem, strong) in cand.items():
            # which layout: one that already has it, else the first imported
            target = None
            for ln, _ in lays:
                l = ctx.layouts.get(ln)
                if l and name in l.views or (l and l.root_id == name):
                    target = ln
                    break
            if target is None:
                target = lays[0][0]
            l = ctx.layout(target)
            if l.root_id == name:
                continue
            existing = l.views.get(name)
            if existing and existing.prio >= PRIO['binding-foreign']:
                # binding decided the type; check compatibility
                if mem:
                    bad = [m for m in mem if m != '__textassign' and not inf.satisfies(existing.cls, m)]
                    if bad and existing.cls in ctx.h.classes:
                        ctx.report('SYNTHETIC-VS-BINDING', target, name, existing.cls, 'members not found:', bad, sf.rel)
                continue
            ms = set(m for m in mem if m != '__textassign')
            cls = inf.choose(name, ms, strong, sf)
            ctx.syn_choice.append('%s %s %s <- %s' % (target, name, cls, sorted(ms)))
            if '__textassign' in mem and cls and ctx.is_sub(cls, 'android.widget.EditText'):
                ctx.report('SYNTHETIC-EDITTEXT-TEXT-ASSIGN', target, name, cls, sf.rel)
            ctx.add_view(target, name, cls, sf.rel, PRIO['synthetic'])

    # an id used through synthetic properties must stand in only one of the file's imported layouts
    for sf, lays, cand in syn:
        if len(lays) < 2:
            continue
        for name in cand:
            holders = sorted(set(ln for ln, _ in lays if name in ctx.layout(ln).views))
            if len(holders) > 1:
                ctx.report('SYNTHETIC-AMBIGUOUS', sf.rel, name, 'is in', holders)
    with open('/tmp/resgen-out/synthetic_types.txt', 'w') as f:
        f.write('\n'.join(ctx.syn_choice) + '\n')
    # ---- R.layout references and findViewById ids by proximity
    lay_refs = ctx.refs.by['layout']
    for ln, occ in lay_refs.items():
        l = ctx.layout(ln)
        for sf, off, p in occ:
            l.pkgs.add(p)
    syn_of = dict((sf.path, [ln for ln, _ in lays]) for sf, lays, cand in syn)
    per_file_layouts = defaultdict(list)
    for ln, occ in lay_refs.items():
        for sf, off, p in occ:
            per_file_layouts[sf.path].append((off, ln))
    # a RecyclerView whose layout manager the code casts and never sets gets it from its layout (app:layoutManager)
    ctx.xml_layout_managers = {}
    for sf in files:
        if re.search(r'layoutManager\s*=|setLayoutManager\(', sf.nostr):
            continue
        for m in re.finditer(r'(\w+)\.layoutManager as\?? ((?:Grid|Linear|StaggeredGrid)LayoutManager)\b', sf.nostr):
            if m.group(1) not in ('parent', 'this'):
                ctx.xml_layout_managers[m.group(1)] = m.group(2)
    # a fragment looked up by id goes into the layout the file inflates (R.layout or its binding) as a <fragment> tag
    for sf in files:
        for m in re.finditer(r'findFragmentById\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)\s*as\??\s+([A-Z][\w.]*)', sf.nostr):
            fq = resolve(ctx, sf, m.group(2))
            lns = [n for _, n in sorted(per_file_layouts.get(sf.path, []))] + [
                b.layout_own for bm in re.finditer(r'\b(\w+Binding)\b', sf.nostr) for b in ctx.bind_simple.get(bm.group(1), ())]
            container = re.search(r'\.(?:replace|add)\(\s*(?:[\w.]+\.)?R\.id\.%s\b' % m.group(1), sf.nostr)
            if fq and lns and not container and is_fragment(h, fq):
                ctx.add_view(lns[0], m.group(1), fq, sf.rel, PRIO['cast'])
    for sf in files:
        fl = per_file_layouts.get(sf.path)
        if not fl and '/databinding/' not in sf.rel:
            # no R.layout here: the views it looks up are in the layouts of the bindings it inflates
            fl = [(0, b.layout_own) for bm in re.finditer(r'\b(\w+Binding)\.inflate\b', sf.nostr)
                  for b in ctx.bind_simple.get(bm.group(1), ())][:1]
        if not fl or '/databinding/' in sf.rel:
            continue
        fl.sort()
        s = sf.nostr
        found = {}  # id -> (type, offset)
        for pat in FIND_PATTERNS:
            for m in pat.finditer(s):
                t = m.groupdict().get('t') or m.groupdict().get('t2')
                fq = resolve(ctx, sf, t) if t else None
                if fq and not h.is_view(fq):
                    fq = None
                i = m.group('i')
                prev = found.get(i)
                if prev and prev[0]:
                    c, ok = ctx.pick(prev[0], fq, i)
                    fq = c if ok else prev[0]
                found[i] = (fq or (prev[0] if prev else None), prev[1] if prev else m.start())   # placed by its first use
        for pat, t in BRVAH:
            for m in pat.finditer(s):
                i = m.group('i')
                prev = found.get(i)
                if prev and prev[0]:
                    c, ok = ctx.pick(prev[0], t, i)
                    found[i] = (c if ok else prev[0], prev[1])
                else:
                    found[i] = (t, m.start())
        for m in FIND_ANY.finditer(s):
            found.setdefault(m.group('i'), (None, m.start()))
        # an untyped id assigned to a field takes the type the field is declared with in this file
        # (Kotlin: a var declared with its type, assigned from an untyped findViewById)
        for m in re.finditer(r'(?<![\w.])(\w+)\s*=\s*(?:\w+[?!]*\.)?findViewById\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)', s):
            if m.group(2) not in found or found[m.group(2)][0]:
                continue
            if sf.rel.endswith('.java'):
                d = re.search(r'(?:private|protected|public)\s+(?:final\s+)?([A-Z][\w.]*)\s+' + m.group(1) + r'\s*[;=,]', s)
            else:
                d = re.search(r'\bvar\s+' + m.group(1) + r'\s*:\s*([A-Z][\w.]*)', s)
            fq = d and resolve(ctx, sf, d.group(1))
            if fq and h.is_view(fq):
                found[m.group(2)] = (fq, found[m.group(2)][1])
        # a view that inflates a layout into itself looks its own views up with a bare findViewById
        own = [(m.start(), m.group(1)) for m in
               re.finditer(r'inflate\(\s*(?:\w+\s*,\s*)?(?:[\w.]+\.)?R\.layout\.(\w+)\s*,\s*this\b', s)]
        for i, (t, off) in found.items():
            # nearest preceding layout ref, else first following
            ln = None
            for o, n in fl:
                if o <= off:
                    ln = n
            if ln is None:
                ln = fl[0][1]
            first = own and re.search(r'(\.\s*)?\bfindViewById(?:<[^>]*>)?\(\s*(?:[\w.]+\.)?R\.id\.%s\b' % i, s)
            if first and not first.group(1) and own[0][0] < first.start():
                ln = [n for o, n in own if o < first.start()][-1]   # the nearest inflate into a view before it
            l = ctx.layout(ln)
            # already in one of the layouts this file names before the use (or imports synthetically): leave it there
            if i in l.views or l.root_id == i or any(i in ctx.layout(n).views or ctx.layout(n).root_id == i
                                                     for o, n in fl if o <= off or o == fl[0][0]):
                continue
            if any(i in ctx.layout(n).views for n in syn_of.get(sf.path, ())):
                continue
            if ln in ctx.binding_layouts:
                # binding layouts are exact; add only if the id is missing everywhere in them
                if i in l.views or l.root_id == i:
                    continue
                # maybe another layout in this file, named before the use, holds it
                if any(i in ctx.layout(n).views for o, n in fl if o <= off):
                    continue
                if sf.rel.startswith(OLD_VERSION_DIRS):
                    ctx.report('FIND-OLD-IN-BINDING-LAYOUT', ln, i, sf.rel)
                    continue
                ctx.report('FIND-IN-BINDING-LAYOUT', ln, i, sf.rel)
            if (('id', i) in ctx.libsyms) and i not in ctx.refs.by['id']:
                continue
            cls = t or hint_class(i) or 'android.view.View'
            ctx.add_view(ln, i, cls, sf.rel, PRIO['cast'] if t else PRIO['guess'])
    return ctx.layouts


def is_fragment(h, cls):
    return cls in h.classes and any(h.is_sub(cls, f) for f in ('androidx.fragment.app.Fragment', 'com.qmuiteam.qmui.arch.QMUIFragment'))


def guess_super(fq):
    n = fq.rsplit('.', 1)[-1]
    for rx, sup in [(r'ConstraintLayout$', 'androidx.constraintlayout.widget.ConstraintLayout'),
                    (r'LinearLayout$', 'android.widget.LinearLayout'), (r'FrameLayout$', 'android.widget.FrameLayout'),
                    (r'RelativeLayout$', 'android.widget.RelativeLayout'),
                    (r'RecyclerView$', 'androidx.recyclerview.widget.RecyclerView'),
                    (r'EditText$', 'androidx.appcompat.widget.AppCompatEditText'),
                    (r'RadiusImageView$', 'com.qmuiteam.qmui.widget.QMUIRadiusImageView2'),
                    (r'(ImageView|PhotoView)$', 'androidx.appcompat.widget.AppCompatImageView'),
                    (r'(TextView|ButtonView|Button)$', 'androidx.appcompat.widget.AppCompatTextView'),
                    (r'ViewPager\w*$', 'androidx.viewpager.widget.ViewPager'),
                    (r'(WebView|VideoView|Banner|Indicator|Layout|Container|Host|Card|HeaderView)$', 'android.widget.FrameLayout')]:
        if re.search(rx, n):
            return sup
    return 'android.view.View' if n.endswith('View') else None


def missing_bindings(ctx, inf, all_rid, byname):
    files = ctx.files
    wanted = {}
    for sf in files:
        for m in re.finditer(r'\b([a-z][\w.]*\.databinding)\.(\w+Binding)\b', sf.code):
            fq = m.group(1) + '.' + m.group(2)
            if fq not in byname:
                wanted.setdefault(fq, set()).add(sf)
    # files naming the simple class (imports or same package)
    simple = defaultdict(list)
    for fq in wanted:
        simple[fq.rsplit('.', 1)[1]].append(fq)
    users = defaultdict(set)
    for sf in files:
        if 'Binding' not in sf.nostr:
            continue
        for m in set(re.findall(r'\b(\w+Binding)\b', sf.nostr)):
            for fq in simple.get(m, ()):
                if sf.imports.get(m) == fq or sf.pkg + '.' + m == fq or fq in sf.code:
                    users[fq].add(sf)
    out = []
    for fq in sorted(wanted):
        cls = fq.rsplit('.', 1)[1]
        ln = B.binding_layout_name(cls)
        for n in ctx.refs.by['layout']:
            if n.replace('_', '') == ln.replace('_', ''):
                ln = n
                break
        fields = defaultdict(set)
        strong = defaultdict(set)
        rootm = set()
        for sf in users[fq]:
            s = sf.nostr
            q = r'(?:[\w.]+\.)?' + re.escape(cls) + r'\b'
            names = set()
            for pat in (r'(\w+)\s*:\s*' + q, r'(\w+)\s*(?::\s*[\w.<>?]+)?\s*=\s*' + q + r'\s*\.\s*(?:inflate|bind)',
                        r'(\w+)\s+by\s+\w+\s*\(\s*' + q + r'::class', r'(\w+)\s+by\s+lazy\s*\{\s*' + q,
                        q + r'\s+(\w+)\s*[;=),]'):
                for m in re.finditer(pat, s):
                    names.add(m.group(1))
            if re.search(r'<[^<>]*\b' + re.escape(cls) + r'\b[^<>]*>', s):
                for g in ('binding', 'mBinding', 'viewBinding', 'mViewBinding', 'vb', 'bind'):
                    # a name the file types explicitly as another binding is not this one
                    if re.search(r'\b' + g + r'\s*(?::\s*|=\s*)(?!' + re.escape(cls) + r'\b)[\w.]*Binding\b', s):
                        continue
                    names.add(g)
            names -= {'val', 'var', 'private', 'override', 'fun', 'return'}
            for v in names:
                # the same name typed as an existing binding elsewhere in the file: its fields belong there
                others = set()
                for m in re.finditer(r'\b' + re.escape(v) + r'\s*(?::|=)\s*([\w.]*Binding)\b', s):
                    ob = byname.get(m.group(1).rsplit('.', 1)[-1])
                    if ob is not None and m.group(1).rsplit('.', 1)[-1] != cls:
                        others |= set(n for t, n in ob.fields)
                for m in re.finditer(r'(?<![\w.])' + re.escape(v) + r'\s*(?:\?\.|!!\.|\.)\s*(\w+)(?:\s*(?:\?\.|!!\.|\.)\s*(\w+))?', s):
                    f, mem = m.group(1), m.group(2)
                    if f in ('root', 'getRoot'):
                        if mem:
                            rootm.add(mem)
                        continue
                    if f in ('javaClass', 'let', 'apply', 'also', 'run', 'hashCode', 'toString', 'equals') or f in others:
                        continue
                    fields[f]
                    if mem:
                        fields[f].add(mem)
                for m in re.finditer(r'(?<![\w.])' + re.escape(v) + r'\s*\.\s*(\w+)\s+as\??\s+([A-Z][\w.]*)', s):
                    t = resolve(ctx, sf, m.group(2))
                    if t and ctx.h.is_view(t):
                        strong[m.group(1)].add(t)
        if not fields and not rootm:
            ctx.report('MISSING-BINDING-UNUSED', fq, '->', ln)
        l = ctx.layout(ln)
        l.srcs.add(fq)
        l.pkgs.add(fq.rsplit('.databinding', 1)[0])
        desc = []
        for f in sorted(fields):
            t = inf.choose(f, fields[f], strong.get(f))
            vid = f if f in all_rid else (B.camel_to_snake(f) if B.camel_to_snake(f) in all_rid else f)
            ctx.add_view(ln, vid, t, fq, PRIO['synthetic'])
            desc.append('%s:%s(%s)' % (f, vid, t))
        out.append('%s -> layout %s; fields %s' % (fq, ln, ', '.join(desc)))
    with open('/tmp/resgen-out/missing_bindings.txt', 'w') as f:
        f.write('\n'.join(out) + '\n')
    ctx.report('MISSING-BINDINGS', len(wanted), 'binding classes are imported but not in the tree; layouts made from use: out/missing_bindings.txt')


def field_to_idname(field, all_rid, b, near=None):
    snake = B.camel_to_snake(field)
    if near:
        if field in near:
            return field
        if snake in near:
            return snake
    if field in all_rid:
        return field
    if snake in all_rid:
        return snake
    # style of the binding's other ids
    ids = re.findall(r'R\.id\.(\w+)', b.sf.code)
    if ids and sum(1 for x in ids if '_' in x) * 2 > len(ids):
        return snake
    return field


# =================================================================================== writer
def binding_name(layout):
    return ''.join(w[:1].upper() + w[1:] for w in layout.split('_'))


def wrapped(container, xml):
    """A view in a container of its own (wrap_content high), for a view whose layout params the code casts."""
    return '<%s android:layout_width="match_parent" android:layout_height="wrap_content">\n            %s\n        </%s>' % (
        container, xml, container)


def xml_class(cls):
    if cls is None:
        return 'View'
    if cls in KEEP_SIMPLE_VIEW:
        return cls.rsplit('.', 1)[1]
    for p in ('android.widget.', 'android.webkit.'):
        if cls.startswith(p) and '.' not in cls[len(p):]:
            return cls[len(p):]
    return cls


LAYOUT_HOLDERS = ('android.widget.LinearLayout',)


class Writer:
    def __init__(self, ctx, res, in_lib, libattrfmt):
        self.ctx, self.res, self.in_lib, self.libattrfmt = ctx, res, in_lib, libattrfmt
        self.values = defaultdict(OrderedDict)   # type -> name -> xml snippet
        self.need = defaultdict(set)             # drawable/string/... names needed by generated xml
        self.written_files = set()
        self.unknown_view_classes = defaultdict(set)
        self.constraint_cast = set()   # normalised ids of views whose layout params the code casts to ConstraintLayout's
        self.switcher_cast = {}        # normalised ViewSwitcher id -> class of the views the code casts it to switch
        self.kids = {}                 # container view -> the views it holds (prefix_kids), for the layout being written
        self.tapped, self.marks = set(), set()   # normalised ids tapped, and marks, in the layout being written

    def p(self, *parts):
        path = os.path.join(self.res, *parts)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        return path

    # ------------------------------------------------------------------------- layouts
    def concrete(self, cls, where):
        h = self.ctx.h
        if cls is None:
            return 'android.view.View'
        if cls in ABSTRACT_SUBST:
            return ABSTRACT_SUBST[cls]
        c = h.classes.get(cls)
        if c is None:
            self.unknown_view_classes[cls].add(where)
            return cls
        if c.abstract:
            subs = [n for n, ci in h.classes.items() if not ci.abstract and ci.sup == cls]
            if subs:
                subs.sort(key=lambda n: (h.classes[n].origin != 'project', n))
                self.ctx.report('ABSTRACT-VIEW', where, cls, '->', subs[0])
                return subs[0]
            for a in h.chain(cls)[1:]:
                if a in ABSTRACT_SUBST:
                    return ABSTRACT_SUBST[a]
                ai = h.classes.get(a)
                if ai and not ai.abstract:
                    self.ctx.report('ABSTRACT-VIEW', where, cls, '->', a)
                    return a
        return cls

    def is_group(self, cls):
        h = self.ctx.h
        return cls in h.classes and h.is_sub(cls, 'android.view.ViewGroup') or cls not in h.classes and \
            re.search(r'(Layout|Group|Container|Box|Bar|View2?)$', cls or '') and not re.search(r'(TextView|ImageView)$', cls or '')

    def write_layouts(self, layouts):
        ctx = self.ctx
        h = ctx.h
        ids_in_layouts = set()
        # views whose layout params the code casts to ConstraintLayout's: they stand right in a ConstraintLayout
        for sf in ctx.files:
            for m in re.finditer(r'(\w+)\s*\.\s*(?:layoutParams\s+as\??\s+(?:[\w.]*\.)?ConstraintLayout\.LayoutParams|'
                                 r'updateLayoutParams<(?:[\w.]*\.)?ConstraintLayout\.LayoutParams>)|'
                                 r'\(\s*(?:[\w.]*\.)?ConstraintLayout\.LayoutParams\s*\)\s*(\w+)\.getLayoutParams\(\)', sf.nostr):
                n = m.group(1) or m.group(2)
                a = re.findall(r'\bva[lr]\s+%s\s*=\s*(?:\w+\.)*(\w+)\s*$' % n, sf.nostr[:m.start()], re.M)
                n = a[-1] if a else n   # the nearest alias before the cast
                if n not in ('it', 'this', 'view', 'v'):
                    self.constraint_cast.add(n.lower().replace('_', ''))
            for m in re.finditer(r'(\w+)\s*\.\s*(?:nextView|currentView)\s+as\??\s+(\w+)', sf.nostr):
                self.switcher_cast[m.group(1).lower().replace('_', '')] = resolve(ctx, sf, m.group(2)) or m.group(2)
        self.scan_taps_and_marks()
        remote = set(m.group(1) for sf in ctx.files for m in re.finditer(r'RemoteViews\(\s*[^,()]+,\s*(?:[\w.]+\.)?R\.layout\.(\w+)', sf.nostr))
        # layouts that lists inflate for their rows: as high as their content
        rows = set(m.group(1) for sf in ctx.files if re.search(r'(Adapter|Holder|Delegate|Provider)\.(kt|java)$', sf.path)
                   for m in re.finditer(r'R\.layout\.(\w+)', sf.nostr))
        # and the bindings that list delegates and adapters are typed with (class X : BaseTypeDelegate<T, XBinding>())
        row_bindings = set(m.group(1) for sf in ctx.files for m in re.finditer(
            r'class\s+\w+[^{]*?:\s*[\w.]*(?:Delegate|Adapter|Holder|Provider)\w*<[^>{]*?\b(\w+)Binding\s*>', sf.nostr))
        rows |= set(n for n in layouts if binding_name(n) in row_bindings)
        for name in sorted(layouts):
            l = layouts[name]
            if ('layout', name) in ctx.libsyms and name not in ctx.binding_layouts and name not in ctx.synthetic_layouts:
                continue  # a library layout the code inflates
            root = self.concrete(l.root, name) if l.root else None
            if root is None:
                root = 'android.widget.LinearLayout' if not l.merge else None
            views = list(l.views.values())
            item = bool(re.search(r'(^|_)(item|cell|tag|header|footer|head|foot|row)(_|$)', name)) or name in rows
            lines = ['<?xml version="1.0" encoding="utf-8"?>']
            ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
            scroll = root is not None and any(h.is_sub(root, s) for s in (
                'android.widget.ScrollView', 'androidx.core.widget.NestedScrollView', 'android.widget.HorizontalScrollView'))
            fill = not l.merge and not item and not scroll   # children stand in a vertical box as high as the screen
            nested = self.refresh_contents(views)
            parent, self.kids = self.prefix_kids([v for v in views if v not in nested.values() and v not in nested], name)
            self.tapped, self.marks = self.taps_and_marks(name)
            for w in parent:
                if w.id:
                    ids_in_layouts.add(w.id)
            children, direct_kids = [], []
            coord = root is not None and root in h.classes and h.is_sub(root, 'androidx.coordinatorlayout.widget.CoordinatorLayout')
            for v in views:
                if v in nested.values() or v in parent:
                    continue
                own = ctx.byfq.get(v.cls)
                if own is not None and re.search(r'R\.layout\.%s\b|%sBinding\.inflate' % (name, binding_name(name)), own.nostr):
                    ctx.report('VIEW-IN-OWN-LAYOUT', name, v.id, v.cls)   # inflating it would inflate itself again
                    continue
                bar = self.kind(v, ('com.google.android.material.appbar.AppBarLayout',))
                # app bars and bottom sheets stand right in their CoordinatorLayout: the code casts their layout params
                if coord and (bar or re.search(r'bottom_?sheet', (v.id or '') + (v.cls or ''), re.I)):
                    direct_kids.append(self.view_xml(v, name, l))
                elif self.cast_to_constraint(v) and name not in remote:   # widgets (RemoteViews) take framework views only
                    if not l.merge and root is not None and root in h.classes and \
                            h.is_sub(root, 'androidx.constraintlayout.widget.ConstraintLayout'):
                        direct_kids.append(self.view_xml(v, name, l))
                    else:
                        children.append(wrapped('androidx.constraintlayout.widget.ConstraintLayout', self.view_xml(v, name, l)))
                elif bar or re.search(r'bottom_?sheet', v.id or '', re.I) and self.is_group(self.concrete(v.cls, name)):
                    # an app bar or a bottom sheet always stands in a CoordinatorLayout (the code casts its layout params)
                    children.append(wrapped('androidx.coordinatorlayout.widget.CoordinatorLayout', self.view_xml(v, name, l)))
                else:
                    children.append(self.view_xml(v, name, l, fill, nested.get(v)))
                if v.id:
                    ids_in_layouts.add(v.id)
            for v in nested.values():
                if v.id:
                    ids_in_layouts.add(v.id)
            if l.root_id:
                ids_in_layouts.add(l.root_id)
            if l.merge:
                lines.append('<merge %s>' % ns)
                for c in children:
                    lines.append('    ' + c)
                lines.append('</merge>')
            else:
                rid = ' android:id="@+id/%s"' % l.root_id if l.root_id else ''
                hgt = 'wrap_content' if item else 'match_parent'
                rootx = xml_class(root)
                if not children and not direct_kids:
                    extra = self.leaf_extra(root, l.root_id or name)
                    lines.append('<%s %s%s android:layout_width="match_parent" android:layout_height="%s"%s/>' % (
                        rootx, ns, rid, hgt, extra))
                elif not self.is_group(root):
                    ctx.report('ROOT-NOT-GROUP', name, root, 'has', len(children), 'child views; root made a FrameLayout subclass? no: children dropped')
                    extra = self.leaf_extra(root, l.root_id or name)
                    lines.append('<%s %s%s android:layout_width="match_parent" android:layout_height="%s"%s/>' % (
                        rootx, ns, rid, hgt, extra))
                else:
                    direct = root in h.classes and h.is_sub(root, 'android.widget.LinearLayout') and \
                        not h.is_sub(root, 'android.widget.RadioGroup') or root == 'android.widget.LinearLayout'
                    if h.is_sub(root, 'android.widget.AdapterView') or h.is_sub(root, 'androidx.recyclerview.widget.RecyclerView'):
                        ctx.report('ROOT-NO-CHILDREN', name, root, 'children dropped:', [v.id for v in views])
                        lines.append('<%s %s%s android:layout_width="match_parent" android:layout_height="%s"/>' % (
                            rootx, ns, rid, hgt))
                    elif direct:
                        lines.append('<%s %s%s android:layout_width="match_parent" android:layout_height="%s" '
                                     'android:orientation="vertical">' % (rootx, ns, rid, hgt))
                        for c in children:
                            lines.append('    ' + c)
                        lines.append('</%s>' % rootx)
                    else:
                        lines.append('<%s %s%s android:layout_width="match_parent" android:layout_height="%s">' % (
                            rootx, ns, rid, hgt))
                        for c in direct_kids:
                            lines.append('    ' + c)
                        below_bar = ' xmlns:app="http://schemas.android.com/apk/res-auto" app:layout_behavior=' \
                                    '"com.google.android.material.appbar.AppBarLayout$ScrollingViewBehavior"' if direct_kids and coord else ''
                        lines.append('    <LinearLayout android:layout_width="match_parent" android:layout_height="%s" '
                                     'android:orientation="vertical"%s>' % ('wrap_content' if scroll or item else 'match_parent', below_bar))
                        for c in children:
                            lines.append('        ' + c)
                        lines.append('    </LinearLayout>')
                        lines.append('</%s>' % rootx)
            arranged = os.path.join(ARRANGED, name + '.xml')
            if os.path.exists(arranged):   # a screen whose code moves its views in ways not read here: arranged by hand
                with open(arranged) as f:
                    lines = f.read().rstrip('\n').split('\n')
                text = '\n'.join(lines)
                self.need['drawable'].update(re.findall(r'@drawable/(\w+)', text))   # e.g. a check mark's selector
                for v in views:
                    if v.id and '"@+id/%s"' % v.id not in text:
                        ctx.report('ARRANGED-LAYOUT-LACKS', name, v.id)
            with open(self.p('layout', name + '.xml'), 'w') as f:
                f.write('\n'.join(lines) + '\n')
        self.ids_in_layouts = ids_in_layouts
        # project view classes in layouts must take (Context, AttributeSet) to be inflated
        used = defaultdict(set)
        for name, l in layouts.items():
            for v in l.views.values():
                if v.cls:
                    used[v.cls].add(name)
            if l.root:
                used[l.root].add(name)
        for cls, where in sorted(used.items()):
            sf = ctx.byfq.get(cls)
            if sf is not None and 'AttributeSet' not in sf.code:
                ctx.report('VIEW-NO-ATTRS-CTOR', cls, 'has no (Context, AttributeSet) constructor; used in',
                           ', '.join(sorted(where)[:4]))
        for cls, where in sorted(self.unknown_view_classes.items()):
            ctx.report('VIEW-CLASS-UNKNOWN', cls, 'in', ', '.join(sorted(where)[:5]), '(%d layouts)' % len(where))
        for c in ctx.conflicts:
            ctx.report(c)

    def scan_taps_and_marks(self):
        """The views whose tap the code takes, and the marks whose state it shows by selected or checked (a picture
        the code sets takes the place of the layout's), by normalised id, as the files that use each layout have them
        (a layout no file names takes all files'): each is given an area (a word, a placeholder or the check picture)."""
        def norm(n):
            return n.lower().replace('_', '')
        click = r'(?:onClick|setOnClickListener|setOnLongClickListener|onViewClick|bindClick)\b'
        self.by_layout, alls = defaultdict(lambda: (set(), set(), set())), (set(), set(), set())
        for sf in self.ctx.files:
            t = sf.nostr
            tapped = set(norm(m.group(1)) for m in re.finditer(r'(\w+)\s*[?!]*\s*\.\s*' + click, t))
            tapped.update(norm(m.group(1)) for m in re.finditer(r'R\.id\.(\w+)\s*\)\s*[?!]*\s*\.\s*' + click, t))
            tapped.update(norm(m.group(1)) for m in re.finditer(r'\bbindClick\(\s*\w+\s*,\s*(?:\w+\.)*(\w+)\s*[,)]', t))
            for m in re.finditer(r'(?:@OnClick|addOnClickListener|addChildClickViewIds)\s*\(([^)]*)\)', t):
                tapped.update(norm(i) for i in re.findall(r'R\.id\.(\w+)', m.group(1)))
            marks = set()
            for m in re.finditer(r'(\w+|R\.id\.(\w+)\s*\))\s*[?!]*\s*\.\s*(?:is(?:Selected|Checked)\s*=(?!=)|set(?:Selected|Checked)\s*\()', t):
                n = m.group(2) or m.group(1)
                a = re.findall(r'\bva[lr]\s+%s\b[^=\n]*=\s*(?:[^\n]*R\.id\.(\w+)\s*\)|(?:\w+\s*[?!]*\.\s*)*(\w+))\s*$' % n, t[:m.start()], re.M)
                marks.add(norm(n))
                if a:   # the nearest alias before: val view = helper.getView<View>(R.id.select_view)
                    marks.add(norm(a[-1][0] or a[-1][1]))
            loaded = set(norm(m.group(1) or m.group(2)) for m in re.finditer(   # a picture loaded from a URL is no mark
                r'(\w+)\s*[?!]*\s*\.\s*loadImage\w*\b|\.into\(\s*(?:\w+\s*[?!]*\.\s*)*(\w+)\s*\)', t))
            names = set(re.findall(r'R\.layout\.(\w+)|synthetic\.main\.(\w+)', t))
            names = set(x or y for x, y in names) | set(
                re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', m).lower() for m in re.findall(r'\b(\w+)Binding\b', t))
            for n in names | {None}:
                for into, got in zip(self.by_layout[n] if n else alls, (tapped, marks, loaded)):
                    into.update(got)
        self.by_layout.default_factory = lambda: alls

    def taps_and_marks(self, lname):
        tapped, marks, loaded = self.by_layout[lname]
        return tapped, marks - loaded

    def tap_extra(self, cls, vid, tapped):
        """What a leaf view needs to have an area: a mark the check picture and a size, a tapped image a placeholder,
        a tapped text a word for what it does (the code's own picture or text, set later, takes their place)."""
        h = self.ctx.h
        n = (vid or '').lower().replace('_', '')
        image = cls in h.classes and h.is_sub(cls, 'android.widget.ImageView')
        if image and n in self.marks:
            self.need['drawable'].add('resgen_check_selector')
            return ' android:src="@drawable/resgen_check_selector"', '22dp'
        if not tapped or not vid:
            return '', None
        if image:
            self.need['drawable'].add('resgen_tap_' + n)
            return ' android:src="@drawable/resgen_tap_%s"' % n, None
        if cls in h.classes and h.is_sub(cls, 'android.widget.TextView') and not h.is_sub(cls, 'android.widget.EditText'):
            return ' android:text="%s"' % escape(tap_word(vid)), None
        return '', None

    def leaf_extra(self, cls, vid):
        h = self.ctx.h
        if cls in h.classes and h.is_sub(cls, 'android.widget.Button'):
            return ' android:text="%s"' % escape(pretty_id(vid))
        # a text that acts as a button (save, submit, confirm, next...) carries a word, in case the code sets none
        if cls in h.classes and h.is_sub(cls, 'android.widget.TextView') and \
                re.search(r'(save|submit|confirm|commit|send|sure|done|next)(_?(view|btn|button|tv|text))?$', vid or '', re.I):
            return ' android:text="%s"' % escape(pretty_id(vid))
        return ''

    REFRESH = ('com.scwang.smart.refresh.layout.SmartRefreshLayout', 'com.scwang.smartrefresh.layout.SmartRefreshLayout',
               'androidx.swiperefreshlayout.widget.SwipeRefreshLayout')
    WEB = ('android.webkit.WebView', 'com.tencent.smtt.sdk.WebView', 'com.valneno.module.common.web.web.JDWebView')   # the app's web view wraps one
    CONTENT = ('androidx.recyclerview.widget.RecyclerView', 'androidx.core.widget.NestedScrollView', 'android.widget.ScrollView',
               'android.widget.AbsListView', 'androidx.viewpager.widget.ViewPager', 'androidx.viewpager2.widget.ViewPager2',
               'androidx.coordinatorlayout.widget.CoordinatorLayout') + WEB

    def kind(self, v, bases):
        h = self.ctx.h
        cls = self.concrete(v.cls, '') if v.cls and not v.include else None
        return cls in h.classes and any(h.is_sub(cls, b) for b in bases)

    def refresh_contents(self, views):
        """A refresh layout shows one content view: the list or scroller whose id is most like its own (same stem and
        naming style), else the nearest one in the layout."""
        def stem(vid):
            return re.sub(r'(refresh(layout|view)?|srl|swipe|recycler(view)?|rv|list(view)?|scroll(layout|view)?|'
                          r'viewpager|vp|pager|web(view)?|layout|view|_)', '', (vid or '').lower())
        nested = {}
        for i, r in enumerate(views):
            if not self.kind(r, self.REFRESH):
                continue
            cands = [(j, c) for j, c in enumerate(views) if c is not r and c not in nested.values() and
                     not self.kind(c, self.REFRESH) and self.kind(c, self.CONTENT)]
            if cands:
                nested[r] = max(cands, key=lambda jc: (stem(jc[1].id) == stem(r.id), ('_' in (jc[1].id or '')) == ('_' in (r.id or '')),
                                                      -abs(jc[0] - i)))[1]
        return nested

    def view_xml(self, v, lname, l, fill=False, content=None, tapped=False):
        h = self.ctx.h
        if v.include:
            idp = ' android:id="@+id/%s"' % v.id if v.id else ''
            return '<include layout="@layout/%s"%s/>' % (v.include, idp)
        if is_fragment(h, v.cls):
            return '<fragment android:id="@+id/%s" android:name="%s" android:layout_width="match_parent" ' \
                   'android:layout_height="wrap_content"/>' % (v.id, v.cls)
        cls = self.concrete(v.cls, lname)
        w, hh = 'wrap_content', 'wrap_content'
        big = any(cls in h.classes and h.is_sub(cls, b) for b in (
            'androidx.viewpager.widget.ViewPager', 'androidx.viewpager2.widget.ViewPager2') + self.WEB)
        grp = self.is_group(cls)
        if grp or big or cls in h.classes and h.is_sub(cls, 'androidx.recyclerview.widget.RecyclerView'):
            w = 'match_parent'
        if big:
            hh = '300dp'
        if cls in ('android.view.View', 'android.widget.Space', 'androidx.constraintlayout.widget.Placeholder',
                   'com.open.qskit.skin.view.QSSkinView'):
            hh = '1dp'   # these measure wrap_content as their parent's whole size
        extra = ''
        if cls in h.classes and h.is_sub(cls, 'com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment'):
            hh = '56dp'   # a tab bar: measured wrap_content, it takes its parent's whole height
        if fill and (big or content is not None):   # pagers and refreshed lists take the room their box has left
            hh, extra = '0dp', ' android:layout_weight="1"'
        if content is not None:
            inner = self.view_xml(content, lname, l).replace('android:layout_height="wrap_content"', 'android:layout_height="match_parent"', 1)
            inner = re.sub(r'android:layout_height="300dp"', 'android:layout_height="match_parent"', inner, 1)
            return '<%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="%s"%s>\n        %s\n    </%s>' % (
                xml_class(cls), v.id, hh, extra, inner, xml_class(cls))
        extra += self.leaf_extra(cls, v.id)
        lm = getattr(self.ctx, 'xml_layout_managers', {}).get(v.id) or getattr(self.ctx, 'xml_layout_managers', {}).get(
            re.sub(r'_(\w)', lambda m: m.group(1).upper(), v.id))
        if cls in h.classes and h.is_sub(cls, 'androidx.recyclerview.widget.RecyclerView'):
            lm = lm or 'LinearLayoutManager'   # the code sets its own where it has one; without any a list shows nothing
            extra += ' xmlns:app="http://schemas.android.com/apk/res-auto" app:layoutManager="androidx.recyclerview.widget.%s"' % lm
        if cls == 'android.view.ViewStub' or cls.endswith('.ViewStub'):
            pass
        kids = self.kids.get(v)
        tapped = tapped or (v.id or '').lower().replace('_', '') in self.tapped
        if kids:   # the views in a tapped container are its face
            inner = '\n'.join(self.view_xml(k, lname, l, tapped=tapped) for k in kids)
            if re.search(r'LinearLayout$', cls):
                extra += ' android:orientation="vertical"'
            elif len(kids) > 1 and not any(self.cast_to_constraint(k) for k in kids):   # one below the other, not all in one corner
                inner = '<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" ' \
                        'android:orientation="vertical">\n%s\n</LinearLayout>' % inner
            return '<%s android:id="@+id/%s" android:layout_width="%s" android:layout_height="%s"%s>\n%s\n</%s>' % (
                xml_class(cls), v.id, w, hh, extra, inner, xml_class(cls))
        sw = self.switcher_cast.get((v.id or '').lower().replace('_', ''))
        if sw and cls in h.classes and h.is_sub(cls, 'android.widget.ViewSwitcher'):   # the code casts the two views it switches
            two = '<%s android:layout_width="wrap_content" android:layout_height="wrap_content"/>' % xml_class(sw)
            return '<%s android:id="@+id/%s" android:layout_width="%s" android:layout_height="%s"%s>\n%s\n%s\n</%s>' % (
                xml_class(cls), v.id, w, hh, extra, two, two, xml_class(cls))
        if tapped and re.search(r'\.(QMUI|QSSkin)?(Linear|Frame|Relative|Constraint)Layout$', cls):   # an empty row or button: its word
            return '<%s android:id="@+id/%s" android:layout_width="%s" android:layout_height="%s"%s>\n<TextView android:layout_width=' \
                   '"wrap_content" android:layout_height="wrap_content" android:text="%s"/>\n</%s>' % (
                       xml_class(cls), v.id, w, hh, extra, escape(tap_word(v.id)), xml_class(cls))
        te, size = self.tap_extra(cls, v.id, tapped)
        if 'android:text=' not in extra:
            extra += te
        if size:
            w = hh = size
        return '<%s android:id="@+id/%s" android:layout_width="%s" android:layout_height="%s"%s/>' % (
            xml_class(cls), v.id, w, hh, extra)

    def cast_to_constraint(self, v):
        return bool(v.id) and v.id.lower().replace('_', '') in self.constraint_cast

    def prefix_kids(self, views, lname):
        """A plain container holds the views whose ids begin with its own id's stem (tab1_view holds tab1_text_view and
        tab1_image_view; consultView holds consultTitleView), so that taps on them reach its listener."""
        def stem(vid):
            return re.sub(r'(_?(view|layout|container|box|group)|View|Layout|Container|Box|Group)$', '', vid or '')

        def under(w, st):
            return w.id != st and w.id.startswith(st) and len(w.id) > len(st) and (w.id[len(st)] == '_' or w.id[len(st)].isupper())
        plain = [g for g in views if g.id and not g.include and
                 re.search(r'\.(QMUI|QSSkin)?(Linear|Frame|Relative|Constraint)Layout$', self.concrete(g.cls, lname) or '')
                 and len(stem(g.id)) >= 4]
        parent = {}
        for w in views:
            if not w.id:
                continue
            best = None
            for g in plain:
                if g is w or not under(w, stem(g.id)):
                    continue
                if w in plain and len(stem(w.id)) <= len(stem(g.id)):
                    continue
                if self.cast_to_constraint(w) and not self.concrete(g.cls, lname).endswith('ConstraintLayout'):
                    continue
                if best is None or len(stem(g.id)) > len(stem(best.id)):
                    best = g
            if best is not None:
                parent[w] = best
        kids = defaultdict(list)
        for w in views:
            if w in parent:
                kids[parent[w]].append(w)
        return parent, kids

    # -------------------------------------------------------------------------- values
    def write_values(self):
        ctx = self.ctx
        by = ctx.refs.by
        V = self.values
        in_lib = self.in_lib
        # ids
        for n in sorted(by['id']):
            if n in self.ids_in_layouts or in_lib('id', n):
                continue
            V['ids'][n] = '<item type="id" name="%s"/>' % n
        for n in sorted(ctx.numeric_ids):
            # also in values: aapt1 checks public.xml before it compiles the layouts' @+id
            if n not in V['ids']:
                V['ids'][n] = '<item type="id" name="%s"/>' % n
        # strings
        for n in sorted(by['string']):
            if in_lib('string', n):
                continue
            nargs = count_format_args(by['string'][n])
            text = pretty_words(n)
            if nargs:
                text += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(nargs))
            V['strings'][n] = '<string name="%s">%s</string>' % (n, xml_text(text))
        # X_bold (X_color) is the part of X that the code finds in X's text (indexOf) to set in bold (in a colour): X's
        # text holds it
        for n in sorted(V['strings']):
            x = re.sub(r'_(bold|color)$', '', n)
            if x != n and x in V['strings']:
                V['strings'][x] = '<string name="%s">%s</string>' % (x, xml_text(pretty_words(x) + ': ' + pretty_words(n)))
        for n in sorted(by['plurals']):
            if in_lib('plurals', n):
                continue
            t = pretty_words(n)
            V['plurals'][n] = ('<plurals name="%s">\n        <item quantity="one">%%s %s</item>\n'
                               '        <item quantity="other">%%s %s</item>\n    </plurals>' % (n, xml_text(t), xml_text(t)))
        for n in sorted(by['array']):
            if in_lib('array', n):
                continue
            kind = array_kind(by['array'][n])
            if kind == 'int':
                V['arrays'][n] = '<integer-array name="%s">\n        <item>1</item>\n        <item>2</item>\n    </integer-array>' % n
            elif kind == 'typed':
                self.need['drawable'].add(n + '_item')
                V['arrays'][n] = '<array name="%s">\n        <item>@drawable/%s_item</item>\n    </array>' % (n, n)
            else:
                t = pretty_words(n)
                V['arrays'][n] = ('<string-array name="%s">\n        <item>%s 1</item>\n        <item>%s 2</item>\n'
                                  '        <item>%s 3</item>\n    </string-array>' % (n, xml_text(t), xml_text(t), xml_text(t)))
        for n in sorted(by['color']):
            if in_lib('color', n):
                continue
            V['colors'][n] = '<color name="%s">%s</color>' % (n, color_for(n))
        for n in sorted(by['dimen']):
            if in_lib('dimen', n):
                continue
            V['dimens'][n] = '<dimen name="%s">%s</dimen>' % (n, dimen_for(n))
        for n in sorted(by['integer']):
            if not in_lib('integer', n):
                V['integers'][n] = '<integer name="%s">1</integer>' % n
        for n in sorted(by['bool']):
            if not in_lib('bool', n):
                V['bools'][n] = '<bool name="%s">true</bool>' % n
        self.write_attrs_styles()

    def write_attrs_styles(self):
        ctx = self.ctx
        by = ctx.refs.by
        V = self.values
        in_lib = self.in_lib
        # ---- theme attrs the code resolves
        attr_fmt = {}
        for n, occ in sorted(by['attr'].items()):
            if in_lib('attr', n):
                continue
            attr_fmt[n] = attr_format(n, occ)
        # ---- styleables
        st = defaultdict(OrderedDict)   # styleable -> attr -> format
        styleable_names = set()
        for n, occ in sorted(by['styleable'].items()):
            styleable_names.add(n)
        arr = set()
        for n, occ in by['styleable'].items():
            for sf, off, p in occ:
                if re.search(r'obtain\w*Attributes\s*\([^;\n]*$', sf.nostr[max(0, off - 150):off]):
                    arr.add(n)
        bases = set(n for n in styleable_names if not any(n.startswith(o + '_') for o in styleable_names if o != n))
        bases |= arr
        for n, occ in sorted(by['styleable'].items()):
            if n in bases:
                st.setdefault(n, OrderedDict())
                continue
            base, attr = None, None
            for b in sorted(bases, key=len, reverse=True):
                if n.startswith(b + '_'):
                    base, attr = b, n[len(b) + 1:]
                    break
            if base is None:
                base, attr = n.split('_', 1)
            if in_lib('styleable', base) and ('styleable', n) in ctx.libsyms:
                continue
            st[base][attr] = styleable_format(n, occ)
        # styleables read by numeric index only (decompiled code): attrs by position
        for base in list(st):
            if st[base] or in_lib('styleable', base):
                continue
            idx = indexed_styleable(ctx, base)
            if idx:
                pre = base[0].lower() + base[1:]
                for i in range(max(idx) + 1):
                    st[base]['%s_attr%02d' % (pre, i)] = idx.get(i, 'string|reference|color|dimension|boolean|integer|float')
                ctx.report('STYLEABLE-BY-INDEX', base, 'attrs made for indices', sorted(idx))
        for base in list(st):
            if in_lib('styleable', base) and not st[base]:
                del st[base]
        attrs_lines = []
        declared = set()
        for n, f in sorted(attr_fmt.items()):
            attrs_lines.append('<attr name="%s" format="%s"/>' % (n, f))
            declared.add(n)
        for base, at in sorted(st.items()):
            if in_lib('styleable', base):
                ctx.report('STYLEABLE-IN-LIB', base, 'the code uses', list(at), '(library R)')
            lines = ['<declare-styleable name="%s">' % base]
            for a, f in at.items():
                if a.startswith('android_'):
                    lines.append('        <attr name="android:%s"/>' % a[len('android_'):])
                elif in_lib('attr', a) or a in declared:
                    lines.append('        <attr name="%s"/>' % a)
                else:
                    lines.append('        <attr name="%s" format="%s"/>' % (a, f))
                    declared.add(a)
            lines.append('    </declare-styleable>')
            attrs_lines.append('\n'.join(lines))
        self.attrs_lines = attrs_lines
        self.attr_fmt = attr_fmt
        # ---- styles and themes
        styles = OrderedDict()
        theme_items = []
        for n, f in sorted(attr_fmt.items()):
            theme_items.append((n, attr_value(n, f, self)))
        light = ['<item name="%s">%s</item>' % (n, v) for n, v in theme_items]
        dark = ['<item name="%s">%s</item>' % (n, v.replace('@color/resgen_attr_', '@color/resgen_attr_dark_'))
                for n, v in theme_items]
        names = set(by['style'])
        names |= {'AppThemeLight', 'AppThemeDark', 'AppTheme'}
        styles['AppRootTheme'] = ('<!-- QMUI\'s theme chain (QMUI.Compat -> ... -> AppRootTheme) on MaterialComponents -->\n'
                                  '    <style name="AppRootTheme" parent="Theme.MaterialComponents.Light.NoActionBar.Bridge"/>')
        base_items = '\n        '.join(['<item name="colorPrimary">@color/resgen_primary</item>',
                                        '<item name="colorPrimaryDark">@color/resgen_primary_dark</item>',
                                        '<item name="colorAccent">@color/resgen_accent</item>'])
        V['colors']['resgen_primary'] = '<color name="resgen_primary">#FF3F7BE0</color>'
        V['colors']['resgen_primary_dark'] = '<color name="resgen_primary_dark">#FF2A5BB0</color>'
        V['colors']['resgen_accent'] = '<color name="resgen_accent">#FFFF7043</color>'
        styles['AppThemeLight'] = ('<style name="AppThemeLight" parent="QMUI.Compat.NoActionBar">\n        %s\n        %s\n    </style>'
                                   % (base_items, '\n        '.join(light)))
        styles['AppThemeDark'] = ('<style name="AppThemeDark" parent="QMUI.Compat.NoActionBar">\n        %s\n        %s\n    </style>'
                                  % (base_items, '\n        '.join(dark)))
        styles['AppTheme'] = '<style name="AppTheme" parent="AppThemeLight"/>'
        # dialogs: floating window, with the app's theme attributes (skin attrs resolve in dialog contexts too)
        # The generated layouts give no ground and no text colour, so a dialog window is white and its texts dark:
        # QMUI's dialog themes come from the dark Theme.AppCompat.Dialog and QMUI.Dialog's window is see-through, so
        # these two replace the library's (QMUI.BottomSheet keeps its see-through window: the sheet draws its ground).
        styles['QMUI.BaseDialog'] = ('<style name="QMUI.BaseDialog" parent="Theme.AppCompat.Light.Dialog">\n'
                                     '        <item name="android:buttonStyle">@style/Button.Compat</item>\n    </style>')
        styles['QMUI.Dialog'] = ('<style name="QMUI.Dialog" parent="QMUI.BaseDialog">\n'
                                 '        <item name="android:backgroundDimAmount">?attr/qmui_dialog_background_dim_amount</item>\n'
                                 '        <item name="android:windowBackground">@android:color/white</item>\n'
                                 '        <item name="android:windowNoTitle">true</item>\n'
                                 '        <item name="android:windowIsFloating">true</item>\n    </style>')
        dlg = ['<item name="android:windowBackground">@android:color/white</item>',
               '<item name="android:windowNoTitle">true</item>', '<item name="windowNoTitle">true</item>']
        styles['AppDialogBase'] = ('<style name="AppDialogBase" parent="Theme.MaterialComponents.Light.Dialog.Bridge">\n        %s\n        %s\n        %s\n    </style>'
                                   % (base_items, '\n        '.join(dlg), '\n        '.join(light)))
        styles['AppBottomSheetDialogBase'] = ('<style name="AppBottomSheetDialogBase" parent="Theme.MaterialComponents.Light.BottomSheetDialog">\n        %s\n        %s\n    </style>'
                                              % (base_items, '\n        '.join(light)))
        for n in sorted(names):
            if n in styles or self.in_lib('style', n.replace('.', '_')) or self.in_lib('style', n):
                continue
            styles[n] = style_for(n)
        self.styles = styles

    # ------------------------------------------------------------------ drawables, anim ...
    def write_files(self):
        ctx = self.ctx
        by = ctx.refs.by
        in_lib = self.in_lib
        numeric_res = find_numeric_res(ctx)
        dr = set(n for n in by['drawable'] if not in_lib('drawable', n)) | self.need['drawable']
        for n, val in numeric_res.get('drawable', {}).items():
            dr.add(n)
        for n in sorted(dr):
            self.write_drawable(n)
        for n in sorted(by['mipmap']):
            if in_lib('mipmap', n):
                continue
            with open(self.p('mipmap-xhdpi', n + '.png'), 'wb') as f:
                f.write(pngs.png(48, 48, drawable_rgba(n)))
        for n in sorted(by['anim']):
            if in_lib('anim', n):
                continue
            with open(self.p('anim', n + '.xml'), 'w') as f:
                f.write(anim_xml(n))
        for n in sorted(by['animator']):
            if in_lib('animator', n):
                continue
            with open(self.p('animator', n + '.xml'), 'w') as f:
                f.write(animator_xml(n))
        for n in sorted(by['menu']):
            if in_lib('menu', n):
                continue
            with open(self.p('menu', n + '.xml'), 'w') as f:
                f.write(menu_xml(n, ctx))
        for n in sorted(by['raw']):
            if in_lib('raw', n):
                continue
            self.write_raw(n)
        for n in sorted(by['xml']):
            if in_lib('xml', n):
                continue
            with open(self.p('xml', n + '.xml'), 'w') as f:
                f.write(xml_res(n))
        # manifest-side xml: appwidget-provider info for each AppWidgetProvider, FileProvider paths
        for sf in ctx.files:
            m = re.search(r'class\s+(\w+)\s*(?::|extends)\s*AppWidgetProvider\b', sf.nostr)
            if not m:
                continue
            lay = re.search(r'R\.layout\.(\w+)', sf.nostr)
            n = B.binding_layout_name(m.group(1) + 'Binding') + '_info'
            init = ' android:initialLayout="@layout/%s"' % lay.group(1) if lay else ''
            with open(self.p('xml', n + '.xml'), 'w') as f:
                f.write('<?xml version="1.0" encoding="utf-8"?>\n<appwidget-provider xmlns:android="http://schemas.android.com/apk/res/android"\n'
                        '    android:minWidth="110dp" android:minHeight="110dp" android:updatePeriodMillis="0"%s\n'
                        '    android:resizeMode="horizontal|vertical" android:widgetCategory="home_screen"/>\n' % init)
            ctx.report('MANIFEST-XML', '@xml/' + n, 'for', sf.pkg + '.' + m.group(1))
        with open(self.p('xml', 'file_provider_paths.xml'), 'w') as f:
            f.write(xml_res('file_provider_paths'))
        ctx.report('MANIFEST-XML', '@xml/file_provider_paths', 'for the FileProvider (android.support.FILE_PROVIDER_PATHS)')
        for n in sorted(by['font']):
            if not in_lib('font', n):
                ctx.report('FONT-NOT-GENERATED', n)
        self.numeric_res = numeric_res

    def write_drawable(self, n):
        if re.search(r'(^selector_|_selector$|^sel_|_sel$)', n):
            on = '#%02X%02X%02X' % pngs_rgb(n + '_selected')
            off = '#%02X%02X%02X' % pngs_rgb(n + '_normal')
            shape = ('<shape android:shape="rectangle"><solid android:color="%s"/><corners android:radius="4dp"/>'
                     '<size android:width="24dp" android:height="24dp"/></shape>')
            with open(self.p('drawable', n + '.xml'), 'w') as f:   # disabled: pale; ticked: blue; not ticked: a grey ring
                f.write('<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
                        '    <item android:state_enabled="false">%s</item>\n'
                        '    <item android:state_selected="true">%s</item>\n    <item android:state_checked="true">%s</item>\n'
                        '    <item android:state_pressed="true">%s</item>\n    <item>%s</item>\n</selector>\n'
                        % (shape % '#FFE6E6E6', shape % on, shape % on, shape % on,
                           shape.replace('<corners', '<stroke android:width="2dp" android:color="%s"/><corners' % off) % '#FFFFFFFF'))
            return
        with open(self.p('drawable', n + '.png'), 'wb') as f:
            f.write(pngs.png(24, 24, drawable_rgba(n)))

    def write_raw(self, n):
        ctx = self.ctx
        occ = ctx.refs.by['raw'][n]
        use = ' '.join(sf.code[max(0, off - 300):off + 300] for sf, off, p in occ)
        if re.search(r'lottie|LottieAnimationView|setAnimation', use, re.I) or re.search(r'lottie|anim', n):
            data = LOTTIE_JSON
            ext = '.json'
        elif re.search(r'MediaPlayer|SoundPool|audio|mp3|ring|sound|listen|speak', use + n, re.I):
            data = silent_wav()
            ext = '.wav'
        else:
            data = LOTTIE_JSON
            ext = '.json'
        mode = 'wb' if isinstance(data, bytes) else 'w'
        with open(self.p('raw', n + ext), mode) as f:
            f.write(data)
        ctx.report('RAW', n, '->', n + ext)

    def write_assets(self, assets):
        import assets as A
        A.write_assets(self.ctx, assets, self.ctx.report)

    def finish(self):
        V = self.values
        # public.xml: ids the code writes as numbers
        pub = []
        for n, v in sorted(self.ctx.numeric_ids.items()):
            pub.append('<public type="id" name="%s" id="0x%08x"/>' % (n, v))
        for t, d in self.numeric_res.items():
            for n, v in sorted(d.items()):
                pub.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, v))
        files = [('ids', V['ids'].values()), ('strings', list(V['strings'].values()) + list(V['plurals'].values())),
                 ('arrays', V['arrays'].values()), ('colors', V['colors'].values()), ('dimens', V['dimens'].values()),
                 ('integers', list(V['integers'].values()) + list(V['bools'].values())),
                 ('attrs', self.attrs_lines), ('styles', self.styles.values()), ('public', pub)]
        for fn, items in files:
            items = list(items)
            if not items:
                continue
            with open(self.p('values', fn + '.xml'), 'w') as f:
                f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
                for it in items:
                    f.write('    ' + it + '\n')
                f.write('</resources>\n')


# ====================================================================================== helpers
def pngs_rgb(n):
    r = drawable_rgba(n)
    return r[0], r[1], r[2]


def pretty_id(vid):
    if not vid:
        return 'OK'
    n = re.sub(r'^(btn|button|bt|tv|jd|qs)_?', '', vid, flags=re.I)
    n = re.sub(r'(Btn|Button|_btn|_button)$', '', n)
    n = re.sub(r'(?<=[a-z0-9])([A-Z])', r' \1', n).replace('_', ' ').strip()
    return (n[:1].upper() + n[1:].lower()) if n else 'OK'


def tap_word(vid):
    """The word of a control the code taps, from its id: btnFollow, layout_custom_service, handsFreeView."""
    return pretty_id(re.sub(r'^(layout|ll|rl|fl|cl|tv|iv|img|text)(_|(?=[A-Z]))|(_?(view|layout|text|tv|bt|btn)|View|Layout|Text|Tv|Bt|Btn)$',
                            '', vid))


def pretty_words(name):
    n = re.sub(r'^(jd|qs|qmui)_', '', name)
    n = re.sub(r'(?<=[a-z0-9])([A-Z])', r' \1', n).replace('_', ' ').strip()
    n = re.sub(r'\s+', ' ', n)
    return (n[:1].upper() + n[1:].lower()) if n else name


def xml_text(t):
    t = escape(t)
    t = t.replace("'", "\\'").replace('"', '\\"')
    if t.startswith('@') or t.startswith('?'):
        t = '\\' + t
    return t


def count_format_args(occ):
    best = 0
    for sf, off, p in occ:
        s = sf.nostr
        # getString(R.string.x, a, b) / String.format(getString(R.string.x), a) / getQuantityString
        before = s[max(0, off - 60):off]
        m = re.search(r'(getString|getText|stringRes|format|resString|getStr\w*|string)\s*\(\s*(?:[\w.]+\s*,\s*)?$', before)
        after = s[off:off + 400]
        mm = re.match(r'[\w.]+\s*,', after)
        if m and mm:
            best = max(best, args_until_close(s, off + len(mm.group(0)), 1))
        if re.search(r'format\(\s*[\w.]*(?:getString|getText)\(\s*$', s[max(0, off - 60):off]) or \
                re.search(r'(?:getString|resources\.getString)\(\s*(?:[\w.]+\.)?R\.string\.\w+\s*\)\s*\.format\(', s[max(0, off - 30):off + 120]):
            best = max(best, format_args_after(s, off))
    return best


def format_args_after(s, off):
    """String.format(getString(R.string.x), a, b) or getString(R.string.x).format(a, b): the arguments after the string."""
    j = s.index(')', off) + 1   # the end of getString(...)
    m = re.match(r'\s*\.format\(', s[j:])
    if m:
        j += m.end() - 1
        n = 1 if not re.match(r'\(\s*\)', s[j:]) else 0
        j += 1
    else:
        n = 0
    return max(args_until_close(s, j, n), 1)


def args_until_close(s, j, n):
    """n arguments counted so far; counts on from j to the closing paren of the call that j stands in."""
    depth = 1
    while j < len(s) and depth > 0:
        c = s[j]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            depth -= 1
        elif c == ',' and depth == 1 and not re.match(r'\s*\)', s[j + 1:j + 80]):   # a trailing comma adds none
            n += 1
        j += 1
    return n


def array_kind(occ):
    for sf, off, p in occ:
        before = sf.nostr[max(0, off - 60):off]
        if re.search(r'getIntArray\s*\(\s*$', before):
            return 'int'
        if re.search(r'obtainTypedArray\s*\(\s*$', before):
            return 'typed'
    return 'string'


def dimen_for(n):
    for w, v in (('tiny', '4dp'), ('small', '8dp'), ('normal', '12dp'), ('middle', '16dp'), ('large', '20dp'),
                 ('big', '20dp'), ('huge', '24dp')):
        if re.search(r'(^|_)' + w + r'($|_)', n):
            return v
    m = re.search(r'(\d+)(dp|sp|px)?$', n)
    if m and int(m.group(1)) < 500:
        return m.group(1) + ('sp' if m.group(2) == 'sp' or 'text' in n or 'font' in n else 'dp')
    if 'text' in n or 'font' in n:
        return '14sp'
    if 'height' in n or 'bar' in n:
        return '48dp'
    if 'padding' in n or 'margin' in n:
        return '12dp'
    return '16dp'


def color_for(n):
    import resgen
    return resgen.color_for(n)


def drawable_rgba(n):
    import resgen
    return resgen.drawable_rgba(n)


def attr_format(n, occ):
    calls = []
    for sf, off, p in occ:
        before = sf.nostr[max(0, off - 80):off]
        m = re.search(r'(\w+)\s*\(\s*(?:[^(),]+,\s*)*$', before)
        if m:
            calls.append(m.group(1))
    c = ' '.join(calls)
    if re.search(r'Dimen|Dimension|PixelSize|Size$', c):
        return 'dimension'
    if re.search(r'Drawable|^src$|\bsrc\b|setImage|Image|Icon', c):
        return 'reference'
    if re.search(r'Color|color|tint|Tint|border|separator|text', c):
        return 'color|reference'
    if re.search(r'(height|width|size|padding|margin|radius)$', n):
        return 'dimension'
    if re.search(r'(icon|img|image|drawable|src|arrow|pic)', n):
        return 'reference'
    return 'color|reference'


def attr_value(n, f, w):
    if f == 'dimension':
        return '56dp' if re.search(r'bar_height|topbar', n) else ('48dp' if 'height' in n else '16dp')
    if f == 'reference':
        w.need['drawable'].add('resgen_attr_' + n)
        return '@drawable/resgen_attr_' + n
    cn = 'resgen_attr_' + n
    w.values['colors'][cn] = '<color name="%s">%s</color>' % (cn, color_for(n))
    dn = 'resgen_attr_dark_' + n
    c = color_for(n)
    # dark: invert lightness roughly
    rgb = c[3:] if len(c) == 9 else c[1:]
    inv = '%02X%02X%02X' % tuple(255 - int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    w.values['colors'][dn] = '<color name="%s">#%s%s</color>' % (dn, c[1:3] if len(c) == 9 else 'FF', inv)
    return '@color/' + cn


GETTER_FMT = [
    (r'getColorStateList', 'color|reference'), (r'getColor', 'color'), (r'getDimensionPixelOffset', 'dimension'),
    (r'getDimensionPixelSize', 'dimension'), (r'getDimension', 'dimension'), (r'getLayoutDimension', 'dimension'),
    (r'getBoolean', 'boolean'), (r'getInteger', 'integer'), (r'getInt', 'integer'), (r'getFloat', 'float'),
    (r'getFraction', 'fraction'), (r'getResourceId', 'reference'), (r'getDrawable', 'reference'),
    (r'getTextArray', 'reference'), (r'getText', 'string'), (r'getString', 'string'), (r'getNonResourceString', 'string'),
]


def indexed_styleable(ctx, base):
    out = {}
    for sf, off, p in ctx.refs.by['styleable'][base]:
        s = sf.nostr
        m = re.search(r'(\w+)\s*=\s*[\w.()]*obtain\w*Attributes\s*\([^;]*$', s[max(0, off - 150):off])
        if not m:
            continue
        var = m.group(1)
        for g in re.finditer(re.escape(var) + r'\s*\.\s*(get\w+)\s*\(\s*(\d+)\s*[,)]', s[off:off + 8000]):
            fm = None
            for rx, f in GETTER_FMT:
                if g.group(1).startswith(rx):
                    fm = f
                    break
            out[int(g.group(2))] = fm or 'string|reference'
    return out


def styleable_format(n, occ):
    fm = None
    for sf, off, p in occ:
        before = sf.nostr[max(0, off - 80):off]
        m = re.search(r'\.(get\w+)\s*\(\s*$', before)
        if m:
            g = m.group(1)
            for rx, f in GETTER_FMT:
                if g.startswith(rx):
                    fm = f
                    break
            if fm:
                break
        # Kotlin ta.getColor(R.styleable.X_y, default) ; also hasValue(...)
    return fm or 'string|reference|color|dimension|boolean|integer|float'


def style_for(n):
    ln = n.lower()
    if ln.endswith('anim') or ln.endswith('animation') or 'anim_' in ln:
        return ('<style name="%s">\n        <item name="android:windowEnterAnimation">@android:anim/fade_in</item>\n'
                '        <item name="android:windowExitAnimation">@android:anim/fade_out</item>\n    </style>' % n)
    if 'sheet' in ln:
        return ('<style name="%s" parent="AppBottomSheetDialogBase"/>' % n)
    if 'dialog' in ln or 'popup' in ln:
        return ('<style name="%s" parent="AppDialogBase"/>' % n)
    if 'theme' in ln:
        return '<style name="%s" parent="%s"/>' % (n, 'AppThemeDark' if 'dark' in ln else 'AppThemeLight')
    if 'text' in ln or 'font' in ln:
        return '<style name="%s">\n        <item name="android:textSize">14sp</item>\n    </style>' % n
    return '<style name="%s"/>' % n


def anim_xml(n):
    ln = n.lower()
    body = ''
    if re.search(r'(in|enter|show|open)(_|$)', ln) or 'in_' in ln:
        if re.search(r'(bottom|up)', ln):
            body = '<translate android:duration="250" android:fromYDelta="100%" android:toYDelta="0"/>'
        elif re.search(r'(top|down)', ln):
            body = '<translate android:duration="250" android:fromYDelta="-100%" android:toYDelta="0"/>'
        elif 'right' in ln or 'push' in ln:
            body = '<translate android:duration="250" android:fromXDelta="100%" android:toXDelta="0"/>'
        elif 'left' in ln:
            body = '<translate android:duration="250" android:fromXDelta="-100%" android:toXDelta="0"/>'
        else:
            body = '<alpha android:duration="250" android:fromAlpha="0.0" android:toAlpha="1.0"/>'
    else:
        if re.search(r'(bottom|down)', ln):
            body = '<translate android:duration="250" android:fromYDelta="0" android:toYDelta="100%"/>'
        elif re.search(r'(top|up)', ln):
            body = '<translate android:duration="250" android:fromYDelta="0" android:toYDelta="-100%"/>'
        elif 'right' in ln:
            body = '<translate android:duration="250" android:fromXDelta="0" android:toXDelta="100%"/>'
        elif 'left' in ln or 'push' in ln:
            body = '<translate android:duration="250" android:fromXDelta="0" android:toXDelta="-100%"/>'
        elif 'rotate' in ln or 'loading' in ln:
            body = ('<rotate android:duration="800" android:fromDegrees="0" android:toDegrees="360" '
                    'android:pivotX="50%" android:pivotY="50%" android:repeatCount="-1"/>')
        else:
            body = '<alpha android:duration="250" android:fromAlpha="1.0" android:toAlpha="0.0"/>'
    return ('<?xml version="1.0" encoding="utf-8"?>\n<set xmlns:android="http://schemas.android.com/apk/res/android">\n'
            '    %s\n</set>\n' % body)


def animator_xml(n):
    ln = n.lower()
    if 'rotat' in ln:
        return ('<?xml version="1.0" encoding="utf-8"?>\n<objectAnimator xmlns:android="http://schemas.android.com/apk/res/android"\n'
                '    android:duration="800" android:propertyName="rotation" android:valueFrom="0" android:valueTo="360"\n'
                '    android:valueType="floatType"/>\n')
    if 'scale' in ln or 'breath' in ln:
        return ('<?xml version="1.0" encoding="utf-8"?>\n<set xmlns:android="http://schemas.android.com/apk/res/android">\n'
                '    <objectAnimator android:duration="400" android:propertyName="scaleX" android:valueFrom="1.0" android:valueTo="1.1" android:valueType="floatType"/>\n'
                '    <objectAnimator android:duration="400" android:propertyName="scaleY" android:valueFrom="1.0" android:valueTo="1.1" android:valueType="floatType"/>\n'
                '</set>\n')
    return ('<?xml version="1.0" encoding="utf-8"?>\n<objectAnimator xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:duration="300" android:propertyName="alpha" android:valueFrom="0.0" android:valueTo="1.0"\n'
            '    android:valueType="floatType"/>\n')


def menu_xml(n, ctx):
    # ids the files that inflate this menu check
    ids = []
    for sf, off, p in ctx.refs.by['menu'][n]:
        for m in re.finditer(r'R\.id\.(\w+)', sf.nostr):
            if m.group(1) not in ids:
                ids.append(m.group(1))
    items = '\n'.join('    <item android:id="@+id/%s" android:title="%s"/>' % (i, xml_text(pretty_words(i))) for i in ids[:8])
    return ('<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android">\n'
            '%s\n</menu>\n' % items)


def xml_res(n):
    ln = n.lower()
    if 'path' in ln or 'provider' in ln or 'file' in ln:
        return ('<?xml version="1.0" encoding="utf-8"?>\n<paths>\n    <external-path name="external" path="."/>\n'
                '    <files-path name="files" path="."/>\n    <cache-path name="cache" path="."/>\n'
                '    <external-files-path name="external_files" path="."/>\n    <external-cache-path name="external_cache" path="."/>\n</paths>\n')
    return ('<?xml version="1.0" encoding="utf-8"?>\n<appwidget-provider xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:minWidth="110dp" android:minHeight="40dp" android:updatePeriodMillis="0"\n'
            '    android:resizeMode="horizontal|vertical" android:widgetCategory="home_screen"/>\n')


LOTTIE_JSON = ('{"v":"5.5.7","fr":30,"ip":0,"op":30,"w":48,"h":48,"nm":"placeholder","ddd":0,"assets":[],'
               '"layers":[{"ddd":0,"ind":1,"ty":1,"nm":"square","sr":1,"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},'
               '"p":{"a":0,"k":[24,24,0]},"a":{"a":0,"k":[24,24,0]},"s":{"a":0,"k":[100,100,100]}},"ao":0,'
               '"sw":48,"sh":48,"sc":"#3f7be0","ip":0,"op":30,"st":0,"bm":0}]}\n')


def silent_wav():
    import struct
    n = 8000  # 1 s, 8 kHz, 8-bit mono silence
    data = b'\x80' * n
    return (b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 8000, 1, 8) +
            b'data' + struct.pack('<I', n) + data)


def find_numeric_res(ctx):
    """res://<int> and other literal resource ids written in code (non-binding): type guessed from the value."""
    out = defaultdict(dict)
    TYPE_OF = {}
    for sf in ctx.files:
        if '/databinding/' in sf.rel:
            continue
        for m in re.finditer(r'res://(21\d{8})', sf.code):
            v = int(m.group(1))
            t = (v >> 16) & 0xff
            ctx_line = sf.code[max(0, m.start() - 200):m.start()]
            name = 'resgen_res_%x' % v
            mm = re.search(r'(\w+)\s*=\s*"?$', ctx_line.rstrip())
            if mm:
                name = B.camel_to_snake(mm.group(1))
            if v in out['drawable'].values():
                continue
            base, k = name, 2
            while name in out['drawable']:
                name = '%s_%d' % (base, k)
                k += 1
            out['drawable'][name] = v
            ctx.report('NUMERIC-RES', sf.rel, v, '0x%08x' % v, '-> drawable', name, '(type byte 0x%02x)' % t)
    return out
