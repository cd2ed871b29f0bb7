"""Stand-in for the forum's web API: serves stubs/forum.json (or the file named as its argument) on
localhost:8020, keeping replies and favourites in memory."""
import json, sys, time
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlparse

data = json.load(open(sys.argv[1] if sys.argv[1:] else 'stubs/forum.json', encoding='utf-8'))
users, threads, posts, favorites = data['users'], data['threads'], data['posts'], set()


def find(items, key, value):
	return next((item for item in items if str(item[key]) == value), None)


def page(key, items, q, count):
	n = int(q['page'])
	return {'pages': max(1, -(-len(items) // count)), key: items[(n - 1) * count:n * count]}


def update(q):
	v = data['version']
	return dict(v, versionCode=v['versionCode'] * (int(q['version']) < v['versionCode']))


def login(q):
	u = find(users, 'username', q['username'])
	return {'uid': u['uid'], 'username': u['username']} if u and u['password'] == q['password'] else {'uid': 0, 'message': '用户名或密码错误'}


def forums(q):
	return [dict(f, top=sum(t['fid'] == f['id'] and t['sticky'] for t in threads)) for f in data['forums']]


def thread_list(q):
	fid = int(q['fid'])
	found = [dict(t, replies=sum(p['tid'] == t['tid'] for p in posts) - 1) for t in threads if fid in (0, t['fid']) and t['sticky'] == int(q['type'])]
	return page('threads', sorted(found, key=lambda t: -t['replies']) if fid == 0 else found, q, int(q['count']))


def post_list(q):
	t = find(threads, 'tid', q['tid'])
	found = [dict({'comments': []}, **p) for p in posts if p['tid'] == t['tid'] and (q['admin'] == '0' or p['author'] == t['author'])]
	return dict(page('posts', found[::-1] if q['desc'] == '1' else found, q, 20), total=len(found), minlength=data['minlength'],
		thread=dict(t, favorite=int((q['uid'], q['tid']) in favorites)))


def favorite(q):
	if not find(users, 'uid', q['uid']):
		return {'message': '请先登录'}
	(favorites.add if q['add'] == '1' else favorites.discard)((q['uid'], q['tid']))
	return {'favorite': int((q['uid'], q['tid']) in favorites)}


def reply(q):
	u, t = find(users, 'uid', q['uid']), find(threads, 'tid', q['tid'])
	if not u or not t['allowReply']:
		return {'message': '该帖禁止回复' if u else '请先登录'}
	posts.append({'pid': len(posts) + 1, 'tid': t['tid'], 'author': u['username'], 'content': q['content'], 'time': int(time.time())})
	return {'pid': len(posts)}


CALLS = {'update': update, 'login': login, 'forums': forums, 'threads': thread_list, 'posts': post_list, 'favorite': favorite, 'reply': reply}


class Handler(BaseHTTPRequestHandler):
	def do_GET(self):
		url = urlparse(self.path)
		body = json.dumps(CALLS[url.path[1:]](dict(parse_qsl(url.query, True))), ensure_ascii=False).encode()
		self.send_response(200)
		self.end_headers()
		self.wfile.write(body)


HTTPServer(('localhost', 8020), Handler).serve_forever()
