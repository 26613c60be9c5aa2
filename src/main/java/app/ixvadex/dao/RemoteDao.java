/*
 * Declares reading every IxvaDex row as observable data, plus single-row update, insert returning
 * a key, and delete.
 */
package app.ixvadex.dao;

import androidx.lifecycle.LiveData;

import com.valtaza.ixvadex.lib.base.bean.IxvaDex;

import java.util.List;

public interface RemoteDao {
    LiveData<List<IxvaDex>> getAllRemotes();

    void update(IxvaDex remote);

    long insert(IxvaDex remote);

    void delete(IxvaDex remote);
}
