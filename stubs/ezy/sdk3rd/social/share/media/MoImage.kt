// Stand-in for the ezy sdk3rd social library (not served): an image to share, as encoded bytes.
package ezy.sdk3rd.social.share.media

class MoImage(val data: ByteArray)
