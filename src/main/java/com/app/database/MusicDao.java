/*
 * Declares the song read, insert, delete and count operations, plus MusicInserter, which reaches
 * them through AppDatabase.getInstance() rather than taking a DAO argument.
 */
package com.app.database;

import com.app.model.Music;

import java.util.List;

public interface MusicDao {
    List<Music> getAll();

    Music findById(String id);

    void insertAll(List<Music> musics);

    void insertAll(Music... musics);

    void delete(Music music);

    int size();

    void deleteAll();

    class MusicInserter {
        // Stores the song only when no row with its id exists yet.
        public static void insertIfAbsent(Music music) {
            MusicDao musicDao = AppDatabase.getInstance().musicDao();
            Music m = musicDao.findById(music.getId());
            if (m == null) {
                musicDao.insertAll(music);
            }
        }
    }
}
