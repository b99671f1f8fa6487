/*
 * Tracks the last two distinct input kinds edited, to pick the one left to compute.
 */
package com.draralia.drwidget_calcmed.calcs;

class InputType{
    private Input last = null;
    private Input before = null;
    protected InputType() {
    }

    protected void update(Input type){
        if(last != type){
            before = last;
            last = type;
        }
    }
    protected Input getLast(){
        return last;
    }
    /**
     * DOSE until two kinds have been edited; otherwise the first of AM or CAP not among them, or
     * else CON.
     */
    protected Input whatToCount(){
        if(before == null) return Input.DOSE;
        else if(before != Input.AM && last != Input.AM) return Input.AM;
        else if(before != Input.CAP && last != Input.CAP) return Input.CAP;
        return Input.CON;
    }
    protected void onClean(){
        last = before;
    }

}
