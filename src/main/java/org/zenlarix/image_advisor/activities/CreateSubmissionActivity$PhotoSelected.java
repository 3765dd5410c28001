/*
 * Names the four photo positions and converts them to integer codes 0 to 3 and back.
 */
package org.zenlarix.image_advisor.activities;

public enum CreateSubmissionActivity$PhotoSelected {
    TOP, BOTTOM, LEFT, RIGHT;
    public int GetInt(){
      switch (this){
        case BOTTOM :
          return 1;
        case LEFT :
          return 2;
        case RIGHT :
          return 3;
        case TOP:
        default:
          return 0;
      }
    }
    public static CreateSubmissionActivity$PhotoSelected GetByInt(int key){
      for(CreateSubmissionActivity$PhotoSelected p : CreateSubmissionActivity$PhotoSelected.values()){
        if(p.GetInt() == key)return p;
      }
      // Any code outside 0 to 3 maps to TOP, the same as GetInt's default branch.
      return TOP;
    }
  }
