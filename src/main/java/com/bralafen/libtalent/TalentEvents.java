/*
 * Event payload types, each a final nested class that only carries public fields set once in its
 * constructor, for the tag, content, save-success, map-location and schedule results.
 */
package com.bralafen.libtalent;

import com.bralafen.libtalent.map.entity.MyPoi;
import com.bralafen.libtalent.skill.entity.TalentTagEntity;

import java.util.List;

public class TalentEvents {

    public final static class SaveSkillTags{

        public List<TalentTagEntity> list;

        public SaveSkillTags(List<TalentTagEntity> list) {
            this.list = list;
        }
    }

    public final static class SaveSkillContent{

        public String content;

        public SaveSkillContent(String content) {
            this.content = content;
        }
    }

    public final static class SaveSkillSuccess{

        public String result;

        public SaveSkillSuccess(String result) {
            this.result = result;
        }
    }

    public final static class MapLocationSelected{

        public MyPoi poi;

        public MapLocationSelected(MyPoi poi) {
            this.poi = poi;
        }
    }

    /**
     * Three independent flags, one per time slot named by the fields, so any combination including
     * none can be sent.
     */
    public final static class SaveSkillTimes{

        public boolean morning;

        public boolean after;

        public boolean night;

        public SaveSkillTimes(boolean morning, boolean after, boolean night) {
            this.morning = morning;
            this.after = after;
            this.night = night;
        }
    }
}
