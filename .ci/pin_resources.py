#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource under src/main/res to the number
that the code's id tables (org/zenlarix/*Ids.java and the like) give it, so that aapt's R keeps them.
Run from the project's root after adding or removing a resource."""
import glob, os, re

JAVA = 'src/main/java/org/zenlarix/'
TABLES = {'layout': ['LayoutIds', 'nm_wildberries/LayoutResources'], 'id': ['ViewIds'],
          'drawable': ['DrawableIds', 'nm_wildberries/DrawableIds'],
          'string': ['StringResourceIds', 'nm_wildberries/StringIds'],
          'color': ['ColorResources', 'nm_wildberries/ColorIds'], 'menu': ['MenuRes'],
          'dimen': ['ResourceIds'], 'anim': ['AnimIds']}
VALUE = re.compile(r'<(string|color|dimen|item)\s+(?:type="(\w+)"\s+)?name="([\w.]+)"(?:\s+type="(\w+)")?')
NEW_ID = re.compile(r'@\+id/(\w+)')


def table(names):
    ids = {}
    for name in names:
        path = JAVA + name + '.java'
        if os.path.exists(path):
            text = open(path).read()
            for m in re.finditer(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d{9,10})\s*;', text):
                ids.setdefault(m.group(1), int(m.group(2), 0))
    return ids


def found():
    res, declared, new_ids = set(), set(), set()
    for path in glob.glob('src/main/res/*/*'):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        name = os.path.basename(path).split('.')[0]
        text = open(path, errors='replace').read() if path.endswith('.xml') else ''
        if folder == 'values':
            for m in VALUE.finditer(text):
                kind = m.group(1) if m.group(1) != 'item' else (m.group(2) or m.group(4))
                res.add((kind, m.group(3)))
                if kind == 'id' and not path.endswith('/ids.xml'):
                    declared.add(m.group(3))
        else:
            res.add((folder, name))
        new_ids.update(NEW_ID.findall(text))
    res.update(('id', i) for i in new_ids)
    return res, sorted(new_ids - declared)


def main():
    tables = {kind: table(names) for kind, names in TABLES.items()}
    lines = []
    res, ids = found()
    with open('src/main/res/values/ids.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by .ci/pin_resources.py: the ids that layouts declare -->\n<resources>\n')
        f.write(''.join('    <item type="id" name="%s" />\n' % i for i in ids) + '</resources>\n')
    for kind, name in sorted(res):
        number = tables.get(kind, {}).get(name)
        if number is not None:
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, number))
    with open('src/main/res/values/public.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by .ci/pin_resources.py -->\n<resources>\n')
        f.write('\n'.join(lines) + '\n</resources>\n')


if __name__ == '__main__':
    main()
