package unnamed

import android.media.MediaPlayer

/**
 * Plays one song at a time over MediaPlayer.
 */
object AudioPlayer {

    private var player: MediaPlayer? = null

    /** Plays url; onComplete runs when the song ends or cannot be played. async prepares off the caller. */
    fun play(url: String, onComplete: () -> Unit, async: Boolean) {
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnCompletionListener { onComplete() }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            onComplete()
            true
        }
        try {
            mediaPlayer.setDataSource(url)
            if (async) {
                mediaPlayer.setOnPreparedListener { it.start() }
                mediaPlayer.prepareAsync()
            } else {
                mediaPlayer.prepare()
                mediaPlayer.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onComplete()
        }
    }

    fun stop() {
        player?.let { if (it.isPlaying) it.stop() }
    }

    fun release() {
        player?.release()
        player = null
    }
}
