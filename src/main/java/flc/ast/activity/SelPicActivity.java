package flc.ast.activity;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked so far, in pick order (SelPicAdapter numbers the picks from it).
 */
public class SelPicActivity {
    public static List<SelectMediaEntity> listSel = new ArrayList<>();
}
