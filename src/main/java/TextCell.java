/**
 * Caption placed by column and row; width starts equal to height, 30.
 */
class TextCell
{
	int column;
	int row;
	int offset = 0;
	int height = 30;
	int width  = height;
	int color  = 0xFFFF0000;
	String caption;
}
