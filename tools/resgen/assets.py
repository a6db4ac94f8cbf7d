"""Assets the code opens by a literal path (fonts, Lottie files, JSON lists, an HTML page)."""
import os, re, shutil, subprocess, json

FONT_SRC = {'bold': '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf',
            'regular': '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'}
ASSET_RE = re.compile(r'(?:createFromAsset\([^,]+,\s*"([^"]+)"|setAnimation\(\s*"([^"]+)"|android_asset/([^"?#]+)|'
                      r'assets\.open\(\s*"([^"]+)"|getAssets\(\)\.open\(\s*"([^"]+)"|setImageAssetsFolder\(\s*"([^"]+)"|'
                      r'"([\w/.-]+\.pem)")')


def subset_font(src, dst):
    """Basic Latin + Latin-1 subset of a DejaVu font (Bitstream Vera licence), a valid small TTF."""
    cache = '/tmp/resgen-font-%s' % os.path.basename(src)
    if not os.path.exists(cache):
        r = subprocess.run(['pyftsubset', src, '--unicodes=U+0020-007E,U+00A0-00FF,U+2013-2014,U+2018-201D,U+2026,U+00A5',
                            '--output-file=' + cache, '--no-hinting', '--desubroutinize'], capture_output=True, text=True)
        if r.returncode != 0:
            return False
    shutil.copy(cache, dst)
    return True


LOTTIE = ('{"v":"5.5.7","fr":30,"ip":0,"op":30,"w":48,"h":48,"nm":"placeholder","ddd":0,"assets":[],'
          '"layers":[{"ddd":0,"ind":1,"ty":1,"nm":"square","sr":1,"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},'
          '"p":{"a":0,"k":[24,24,0]},"a":{"a":0,"k":[24,24,0]},"s":{"a":0,"k":[100,100,100]}},"ao":0,'
          '"sw":48,"sh":48,"sc":"#3f7be0","ip":0,"op":30,"st":0,"bm":0}]}\n')

KNOWN = {
    # read by JDScheduleUserMapsDialog / UserMapsDialog: List<MapItem(name, packageName, url with %s)>
    'maps.json': json.dumps([{'name': 'Maps', 'packageName': 'com.google.android.apps.maps', 'url': 'geo:0,0?q=%s'}],
                            indent=1) + '\n',
    # read by JDScheduleUserRemindDialog / UserRemindDialog: List<RemindItem(title, time in minutes, remind)>
    'remind.json': json.dumps([{'title': 'No reminder', 'time': 0, 'remind': False},
                               {'title': '5 minutes before', 'time': 5, 'remind': True},
                               {'title': '15 minutes before', 'time': 15, 'remind': True},
                               {'title': '1 hour before', 'time': 60, 'remind': True}], indent=1) + '\n',
    # read by LicenseActivity: List<License>
    'license.json': '[]\n',
    # loaded by JDVerificationHelper's dialog, which listens on window.jsBridge; no captcha service is
    # reachable here, so the page reports that the check cannot be done
    'captcha.html': ('<!DOCTYPE html>\n<html><head><meta charset="utf-8"><title>Verification</title></head>\n'
                     '<body><p>Verification is not available.</p>\n<script>\n'
                     'if (window.jsBridge) { jsBridge.onCodeError("captcha service not available"); }\n'
                     '</script></body></html>\n'),
}


def write_assets(ctx, assets_dir, report):
    shutil.rmtree(assets_dir, ignore_errors=True)
    paths = {}
    for sf in ctx.files:
        for m in ASSET_RE.finditer(sf.code):
            p = next(g for g in m.groups() if g)
            paths.setdefault(p, sf.rel)
    for p, where in sorted(paths.items()):
        dst = os.path.join(assets_dir, p)
        base = os.path.basename(p)
        if p.endswith('.pem'):
            report('ASSET-LEFT-OUT', p, 'read by', where, '(a key the code checks tokens with: not made up)')
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        if p.endswith('.ttf') or p.endswith('.otf'):
            src = FONT_SRC['bold'] if re.search(r'bold|heavy|semibold|black', p, re.I) else FONT_SRC['regular']
            if not subset_font(src, dst):
                report('ASSET-FONT-FAILED', p)
            else:
                report('ASSET', p, '<- subset of', os.path.basename(src))
        elif base in KNOWN:
            open(dst, 'w').write(KNOWN[base])
            report('ASSET', p)
        elif p.endswith('.json'):
            open(dst, 'w').write(LOTTIE)
            report('ASSET', p, '(placeholder Lottie animation)')
        elif p.endswith('.html'):
            open(dst, 'w').write('<!DOCTYPE html>\n<html><body></body></html>\n')
            report('ASSET', p)
        else:
            report('ASSET-UNKNOWN-KIND', p, where)
