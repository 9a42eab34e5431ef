package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;
import java.util.List;

/**
 * Reply with the departments (teams) a doctor may sign in to, in data.
 */
public class PartmentResponse extends BaseModel<List<PartmentResponse.DataBean>> {


    public static class DataBean {
        public String partyId;
        public String groupName;
        /** Picked in the department list; kept on the item only, never sent. */
        public boolean select;

        public String getPartyId() {
            return partyId;
        }

        public String getGroupName() {
            return groupName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
