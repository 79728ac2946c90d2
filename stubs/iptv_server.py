#!/usr/bin/env python3
"""Stand-in for the Xtream-Codes-style IPTV panel and the app-update server QuickPlayer talks to
(api/RetrofitClient http://tv-server.example:8080/player_api.php, utils/UrlBuilder stream URLs on
iptv-server.example:8080, CipherClient.url2() = http://tv-server.example:8080/update_check).
It is NOT the real service: every answer is worked out from stubs/server_data.json, every stream is the
placeholder stubs/placeholder.ts (about 1 s of silent MPEG audio in MPEG-TS) and every update download
is stubs/placeholder.apk (a zip holding only a README). Point both host names at 127.0.0.1 with -Djdk.net.hosts.file=stubs/hosts.

Usage: python3 stubs/iptv_server.py [--port 8080] [--log FILE]   (serves on 127.0.0.1 until killed)
Each served request is appended to the log (default target/iptv_server.log, emptied at start) as
"METHOD path?query STATUS"; GET /__log returns that log as text.
"""
import argparse
import base64
import json
import os
import re
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA_FILE = os.path.join(HERE, 'server_data.json')
MEDIA_FILE = os.path.join(HERE, 'placeholder.ts')
APK_FILE = os.path.join(HERE, 'placeholder.apk')
DEFAULT_LOG = os.path.join(HERE, '..', 'target', 'iptv_server.log')

MEDIA_SECONDS = 40 * 1152 / 44100.0    # placeholder.ts: 40 MPEG-1 Layer III frames of 1152 samples at 44.1 kHz
LIVE_FIELDS = ('num', 'name', 'stream_type', 'stream_id', 'stream_icon', 'epg_channel_id', 'added', 'category_id',
               'custom_sid', 'tv_archive', 'direct_source', 'tv_archive_duration')
VOD_FIELDS = ('num', 'name', 'stream_type', 'stream_id', 'stream_icon', 'rating', 'rating_5based', 'added',
              'category_id', 'container_extension', 'custom_sid', 'direct_source')
SERIES_FIELDS = ('num', 'name', 'series_id', 'cover', 'plot', 'cast', 'director', 'genre', 'releaseDate',
                 'last_modified', 'rating', 'rating_5based', 'backdrop_path', 'youtube_trailer', 'episode_run_time',
                 'category_id')


# ---- answers from the data ----------------------------------------------------------------------------------------

def version_key(version):
    return tuple(int(x) for x in re.findall(r'\d+', version or ''))


class Panel:
    def __init__(self, data, port):
        self.data, self.port = data, port

    def user(self, username, password):
        for u in self.data['users']:
            if u['username'] == username and u['password'] == password:
                return u
        return None

    def login(self, u):
        now = int(time.time())
        user_info = {'username': u['username'], 'password': u['password'], 'message': u['message'], 'auth': '1',
                     'status': u['status'], 'exp_date': u['exp_date'], 'is_trial': u['is_trial'], 'active_cons': '0',
                     'created_at': u['created_at'], 'max_connections': u['max_connections'],
                     'allowed_output_formats': self.data['allowed_output_formats']}
        server_info = dict(self.data['server'], port=str(self.port), timestamp_now=now,
                           time_now=time.strftime('%Y-%m-%d %H:%M:%S', time.gmtime(now)))
        return {'user_info': user_info, 'server_info': server_info}

    @staticmethod
    def listing(items, fields, category_id):
        """The list answer: the given fields, num = position in the whole list, optional category filter."""
        return [dict((f, i + 1 if f == 'num' else item[f]) for f in fields)
                for i, item in enumerate(items) if category_id is None or item['category_id'] == category_id]

    def find(self, key, field, value):
        return next((x for x in self.data[key] if str(x[field]) == str(value)), None)

    def vod_info(self, vod_id):
        m = self.find('vod_streams', 'stream_id', vod_id)
        if m is None:
            return []
        info = dict(name=m['name'], movie_image=m['stream_icon'], cover_big=m['stream_icon'], rating=m['rating'])
        info.update(m['info'])
        movie_data = dict((f, m[f]) for f in ('stream_id', 'name', 'added', 'category_id', 'container_extension',
                                                'custom_sid', 'direct_source'))
        return {'info': info, 'movie_data': movie_data}

    def series_info(self, series_id):
        s = self.find('series', 'series_id', series_id)
        if s is None:
            return []
        info = dict((f, s[f]) for f in SERIES_FIELDS if f not in ('num', 'series_id'))
        seasons, episodes = [], {}
        for key in sorted(s['seasons'], key=int):
            seasons.append({'season_number': int(key), 'name': 'Season ' + key, 'episode_count': len(s['seasons'][key]),
                            'cover': s['cover'], 'cover_big': s['cover']})
            episodes[key] = [{'id': e['id'], 'episode_num': n + 1, 'title': e['title'],
                              'container_extension': e['container_extension'], 'season': int(key),
                              'added': s['last_modified'], 'custom_sid': '', 'direct_source': '',
                              'info': {'plot': e['plot'], 'duration_secs': e['duration_secs'],
                                       'duration': time.strftime('%H:%M:%S', time.gmtime(e['duration_secs'])),
                                       'movie_image': s['cover']}}
                             for n, e in enumerate(s['seasons'][key])]
        return {'seasons': seasons, 'info': info, 'episodes': episodes}

    def short_epg(self, stream_id, limit):
        """Current and following programmes of a channel; times are offsets from the start of the current hour."""
        ch = self.find('live_streams', 'stream_id', stream_id)
        if ch is None:
            return {'epg_listings': []}
        now = int(time.time())
        hour = now - now % 3600
        listings = []
        for n, p in enumerate(self.data['epg'].get(ch['epg_channel_id'], [])):
            start, stop = hour + p['start'] * 60, hour + p['stop'] * 60
            if stop > now:
                listings.append({'id': str(stream_id * 1000 + n), 'epg_id': str(stream_id), 'lang': 'en',
                                 'title': base64.b64encode(p['title'].encode()).decode(),
                                 'description': base64.b64encode(p['description'].encode()).decode(),
                                 'start': time.strftime('%Y-%m-%d %H:%M:%S', time.gmtime(start)),
                                 'end': time.strftime('%Y-%m-%d %H:%M:%S', time.gmtime(stop)),
                                 'channel_id': ch['epg_channel_id'],
                                 'start_timestamp': str(start), 'stop_timestamp': str(stop)})
        listings.sort(key=lambda x: int(x['start_timestamp']))
        return {'epg_listings': listings[:limit]}

    def api(self, q):
        """player_api.php: (status, answer)."""
        u = self.user(q.get('username'), q.get('password'))
        action = q.get('action')
        if action is None:
            return (200, self.login(u)) if u else (200, {'user_info': {'auth': 0}})
        if u is None or u['status'] != 'Active':
            return 401, {'user_info': {'auth': 0}}
        cat = q.get('category_id')
        d = self.data
        answers = {
            'get_live_categories': lambda: d['live_categories'],
            'get_vod_categories': lambda: d['vod_categories'],
            'get_series_categories': lambda: d['series_categories'],
            'get_live_streams': lambda: self.listing(d['live_streams'], LIVE_FIELDS, cat),
            'get_vod_streams': lambda: self.listing(d['vod_streams'], VOD_FIELDS, cat),
            'get_series': lambda: self.listing(d['series'], SERIES_FIELDS, cat),
            'get_vod_info': lambda: self.vod_info(q.get('vod_id')),
            'get_series_info': lambda: self.series_info(q.get('series_id')),
            'get_short_epg': lambda: self.short_epg(int(q.get('stream_id', '0') or 0), int(q.get('limit', '4'))),
        }
        if action not in answers:
            return 400, {'error': 'unknown action ' + action}
        return 200, answers[action]()

    @staticmethod
    def in_archive(ch, start):
        """A timeshift start (local time, yyyy-MM-dd:HH-mm) has aired and lies within tv_archive_duration days."""
        try:
            begin = time.mktime(time.strptime(start, '%Y-%m-%d:%H-%M'))
        except ValueError:
            return False
        now = time.time()
        return now - ch['tv_archive_duration'] * 86400 <= begin <= now

    def stream_known(self, kind, stream_id, start=None):
        if kind == 'live':
            return self.find('live_streams', 'stream_id', stream_id) is not None
        if kind == 'timeshift':
            ch = self.find('live_streams', 'stream_id', stream_id)
            return ch is not None and ch['tv_archive'] == 1 and self.in_archive(ch, start)
        if kind == 'movie':
            return self.find('vod_streams', 'stream_id', stream_id) is not None
        return any(e['id'] == stream_id for s in self.data['series'] for eps in s['seasons'].values() for e in eps)

    def update_check(self, name, version):
        apps = [a for a in self.data['app_versions'] if a['name'] == name]
        if not apps:
            return {'status': 'error', 'message': 'Unknown application ' + str(name)}
        latest = max(apps, key=lambda a: version_key(a['version']))
        if version_key(latest['version']) > version_key(version):
            return {'status': 'success', 'message': latest['url']}
        return {'status': 'error', 'message': 'You already have the latest version'}

    def download_paths(self):
        return set(urlsplit(a['url']).path for a in self.data['app_versions'])


# ---- HTTP ---------------------------------------------------------------------------------------------------------

STREAM = re.compile(r'^/(?P<kind>live|movie|series)/(?P<username>[^/]+)/(?P<password>[^/]+)/'
                    r'(?P<stream_id>[^/]+)\.(?P<ext>\w+)$')
TIMESHIFT = re.compile(r'^/(?P<kind>timeshift)/(?P<username>[^/]+)/(?P<password>[^/]+)/\d+/(?P<start>[^/]+)/'
                       r'(?P<stream_id>[^/]+)\.(?P<ext>\w+)$')


class Handler(BaseHTTPRequestHandler):
    panel = None
    log_file = None
    log_lock = threading.Lock()

    def log_message(self, fmt, *args):
        pass

    def record(self, status):
        with self.log_lock, open(self.log_file, 'a') as f:
            f.write('%s %s %d\n' % (self.command, self.path, status))

    def send(self, status, body, ctype, extra=()):
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        for k, v in extra:
            self.send_header(k, v)
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(body)
        if self.path != '/__log':
            self.record(status)

    def send_json(self, status, obj):
        self.send(status, json.dumps(obj).encode(), 'application/json')

    def send_bytes(self, data, ctype):
        """200 with the whole body, or 206/416 for a "Range: bytes=..." request."""
        m = re.match(r'bytes=(\d*)-(\d*)$', self.headers.get('Range', ''))
        if not m or not (m.group(1) or m.group(2)):
            return self.send(200, data, ctype, [('Accept-Ranges', 'bytes')])
        if m.group(1):
            start, end = int(m.group(1)), min(int(m.group(2) or len(data) - 1), len(data) - 1)
        else:
            start, end = max(0, len(data) - int(m.group(2))), len(data) - 1
        if start > end:
            return self.send(416, b'', ctype, [('Content-Range', 'bytes */%d' % len(data))])
        self.send(206, data[start:end + 1], ctype,
                  [('Accept-Ranges', 'bytes'), ('Content-Range', 'bytes %d-%d/%d' % (start, end, len(data)))])

    def do_GET(self):
        url = urlsplit(self.path)
        path = url.path
        if path == '/__log':
            with self.log_lock, open(self.log_file, 'rb') as f:
                return self.send(200, f.read(), 'text/plain; charset=utf-8')
        if path == '/player_api.php':
            q = dict((k, v[0]) for k, v in parse_qs(url.query, keep_blank_values=True).items())
            return self.send_json(*self.panel.api(q))
        m = STREAM.match(path) or TIMESHIFT.match(path)
        if m:
            return self.stream(**dict((k, unquote(v)) for k, v in m.groupdict().items()))
        if path in self.panel.download_paths():
            with open(APK_FILE, 'rb') as f:
                return self.send_bytes(f.read(), 'application/vnd.android.package-archive')
        self.send(404, b'Not found\n', 'text/plain')

    do_HEAD = do_GET

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode()
        if urlsplit(self.path).path != '/update_check':
            return self.send(404, b'Not found\n', 'text/plain')
        form = dict((k, v[0]) for k, v in parse_qs(body).items())
        self.send_json(200, self.panel.update_check(form.get('name'), form.get('version')))

    def stream(self, kind, username, password, stream_id, ext, start=None):
        u = self.panel.user(username, password)
        if u is None or u['status'] != 'Active':
            return self.send(403, b'Forbidden\n', 'text/plain')
        if not self.panel.stream_known(kind, stream_id, start):
            return self.send(404, b'Not found\n', 'text/plain')
        if ext == 'm3u8':   # a one-segment HLS playlist; the segment is the same URL with .ts
            playlist = ('#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:%d\n#EXT-X-MEDIA-SEQUENCE:0\n'
                        '#EXTINF:%.3f,\n%s.ts\n#EXT-X-ENDLIST\n' % (int(MEDIA_SECONDS) + 1, MEDIA_SECONDS, stream_id))
            return self.send_bytes(playlist.encode(), 'application/vnd.apple.mpegurl')
        with open(MEDIA_FILE, 'rb') as f:
            self.send_bytes(f.read(), 'video/mp2t')


def main():
    parser = argparse.ArgumentParser(description='Stand-in IPTV/update server for QuickPlayer')
    parser.add_argument('--port', type=int, default=8080)
    parser.add_argument('--log', default=DEFAULT_LOG)
    args = parser.parse_args()
    with open(DATA_FILE) as f:
        Handler.panel = Panel(json.load(f), args.port)
    Handler.log_file = os.path.abspath(args.log)
    os.makedirs(os.path.dirname(Handler.log_file), exist_ok=True)
    open(Handler.log_file, 'w').close()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    print('stand-in IPTV server on http://127.0.0.1:%d/ (log %s)' % (args.port, Handler.log_file), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
