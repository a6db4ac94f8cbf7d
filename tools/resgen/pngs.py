"""Solid-colour PNG placeholders, written with zlib/struct only."""
import struct, zlib


def png(w, h, rgba):
    r, g, b, a = rgba
    row = b'\x00' + bytes([r, g, b, a]) * w
    raw = row * h

    def chunk(t, d):
        c = struct.pack('>I', len(d)) + t + d
        return c + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))
